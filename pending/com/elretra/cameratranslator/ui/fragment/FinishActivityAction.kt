/*
 * When invoked, finishes the activity that hosts the fragment of the back-pressed handler.
 */
package com.elretra.cameratranslator.ui.fragment

class FinishActivityAction(private val owner: BackPressedHandler) : () -> Unit {
    override fun invoke() {
        owner.fragment.requireBetterActivity().finish()
    }
}
