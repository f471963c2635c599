/*
 * Reloads the current record by its id through recordViewModel, passing true; currentRecord must
 * be non-null.
 */
package com.elretra.cameratranslator.ui.fragment

class AddResultBeansAction(
    private val owner: MultipleImageOcrFragment
) : () -> Unit {
    override fun invoke() {
        owner.recordViewModel.getRecordById(owner.currentRecord!!.id, true)
    }
}
