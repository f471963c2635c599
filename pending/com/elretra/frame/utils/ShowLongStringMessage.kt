/*
 * Function object that, when invoked, writes the stored string into the toast's text view.
 */
package com.elretra.frame.utils

import image.loader.BetterToast

class ShowLongStringMessage(
    private val toast: BetterToast,
    private val message: String,
) : () -> Unit {
    override fun invoke() {
        toast.textView.setText(message)
    }
}
