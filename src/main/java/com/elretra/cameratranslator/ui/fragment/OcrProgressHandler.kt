package com.elretra.cameratranslator.ui.fragment

internal class OcrProgressHandler(
    private val fragment: OCRResultPreViewFragment
) : (Int) -> Unit {

    override fun invoke(progress: Int) {
        // This throws if the popup value is null or not an OcrProgressPop.
        val pop = fragment.ocrProgressPop.value
        pop.updateProgress(progress)
    }
}
