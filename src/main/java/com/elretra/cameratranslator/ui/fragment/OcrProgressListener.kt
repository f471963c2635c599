/*
 * Passes each OCR progress value to the fragment's ocrProgressPop, which is used directly rather
 * than through value.
 */
package com.elretra.cameratranslator.ui.fragment

    internal class OcrProgressListener(
        private val fragment: CropMoreFragment
    ) : Function1<Int, Unit> {
        override fun invoke(progress: Int) {
            fragment.ocrProgressPop.updateProgress(progress)
        }
    }
