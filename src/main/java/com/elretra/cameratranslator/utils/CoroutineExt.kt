package com.elretra.cameratranslator.utils

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Runs the block on the IO dispatcher and returns its result. */
suspend fun <T> runOnIO(block: suspend () -> T): T = withContext(Dispatchers.IO) { block() }
