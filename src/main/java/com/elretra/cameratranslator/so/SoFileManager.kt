/*
 * Initializes SmartCropper off the calling thread: a GlobalScope coroutine runs the call on the IO
 * dispatcher, and initWithSo returns without waiting for it.
 */
package com.elretra.cameratranslator.so

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.pqpo.smartcropperlib.SmartCropper

object SoFileManager {
    fun initWithSo(context: Context) {
        GlobalScope.launch {
            withContext(Dispatchers.IO) {
                SmartCropper.init(context)
            }
        }
    }
}
