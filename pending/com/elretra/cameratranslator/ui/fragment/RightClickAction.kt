/*
 * Invoking this programmatically clicks the fragment's save button, reusing that button's click
 * handling.
 */
package com.elretra.cameratranslator.ui.fragment

class RightClickAction(private val handler: JcDialogHandler) : () -> Unit {

    override fun invoke() {
        val fragment = handler.fragment
        fragment.dataBinding.saveButton.performClick()
    }
}
