/*
 * Forwards each reported OCR progress value unchanged to the popup held by the fragment's
 * ocrProgressPop.
 */
package com.elretra.cameratranslator.ui.fragment

internal class OcrProgressHandler(
    private val fragment: OCRResultPreViewFragment
) : (Int) -> Unit {

    override fun invoke(progress: Int) {
        val pop = fragment.ocrProgressPop.value
        pop.updateProgress(progress)
    }
}
