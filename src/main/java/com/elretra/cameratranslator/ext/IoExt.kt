/*
 * Switches to Dispatchers.IO, runs the block there, and returns when it finishes.
 */
package com.elretra.cameratranslator.ext

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ioExecute(func: suspend () -> Unit) {
    withContext(Dispatchers.IO) {
        func()
    }
}
