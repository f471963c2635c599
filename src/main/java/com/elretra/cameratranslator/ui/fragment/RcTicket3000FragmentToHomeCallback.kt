/*
 * Finishes the fragment's host activity, which leaves this screen.
 */
package com.elretra.cameratranslator.ui.fragment

internal class RcTicket3000FragmentToHomeCallback(
    private val fragment: RcTicket3000Fragment,
) : () -> Unit {
    override fun invoke() {
        fragment.requireBetterActivity().finish()
    }
}
