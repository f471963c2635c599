package app.di.data.local.impl

import app.di.data.local.LocalFileSource

/**
 * Declares no members of its own and only implements LocalFileSource.
 */
class LocalFileSourceImpl : LocalFileSource
