/*
 * Passes each reported export progress value unchanged to the fragment's export progress popup.
 */
package com.elretra.cameratranslator.ui.fragment

/** Updates the export progress dialog. */
class ExportProgressHandler(private val fragment: MultipleImageOcrFragment) : (Int) -> Unit {
    override fun invoke(value: Int) {
        fragment.exportProgressPop.value.setProgress(value)
    }
}
