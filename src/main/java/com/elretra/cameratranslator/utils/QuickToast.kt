package com.elretra.cameratranslator.utils

import android.content.Context
import android.widget.Toast

/** One short toast at a time: a new message replaces the one showing. */
class QuickToast(private val context: Context) {
    private var toast: Toast? = null

    fun showMessage(message: String) {
        toast?.cancel()
        toast = Toast.makeText(context, message, Toast.LENGTH_SHORT).also { it.show() }
    }

    fun showResId(resId: Int) = showMessage(context.getString(resId))
}
