/*
 * Function object that, when invoked, sets the stored string as the toast's text view text.
 */
package com.elretra.frame.utils

import app.ui.core.widget.BetterToast

class ShowStringMessage(
    private val toast: BetterToast,
    private val message: String,
) : () -> Unit {
    override fun invoke() {
        toast.textView.setText(message)
    }
}
