/*
 * Creates a Handler on the main looper, so scroll runnables run on the UI thread.
 */
package com.elretra.cameratranslator.ui.fragment

import android.os.Handler
import android.os.Looper

internal object ScrollHandlerProvider : () -> Handler {
    override fun invoke(): Handler {
        return Handler(Looper.getMainLooper())
    }
}
