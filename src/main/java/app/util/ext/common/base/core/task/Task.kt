package app.util.ext.common.base.core.task

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Runs CPU-bound work (image processing) on the default dispatcher and returns its result. */
suspend fun <T> runTask(block: suspend () -> T): T = withContext(Dispatchers.Default) { block() }
