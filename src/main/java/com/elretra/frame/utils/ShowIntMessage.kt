/*
 * When invoked, passes the stored Int message to the toast's text view setText.
 */
package com.elretra.frame.utils

import app.ui.core.widget.BetterToast

class ShowIntMessage(private val toast: BetterToast, private val message: Int) :
    () -> Unit {
    override fun invoke() {
        toast.textView.setText(message)
    }
}
