package app.di.data.local

/**
 * The local scan-file source LocalRepositoryImpl is given. Has no members, so it serves only as a
 * type tag.
 */
interface LocalFileSource
