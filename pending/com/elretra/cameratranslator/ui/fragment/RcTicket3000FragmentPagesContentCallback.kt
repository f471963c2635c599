/*
 * Asks the pages view model to load the fragment's current record, which requireRecord supplies.
 */
package com.elretra.cameratranslator.ui.fragment

internal class RcTicket3000FragmentPagesContentCallback(
    private val fragment: RcTicket3000Fragment,
) : () -> Unit {
    override fun invoke() {
        fragment.pagesViewModel.loadRecord(fragment.requireRecord())
    }
}
