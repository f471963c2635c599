/*
 * Passes each Int progress value, unchanged, to the popup held in the fragment's
 * exportProgressPop.
 */
package com.elretra.cameratranslator.ui.fragment

    internal class ExportProgressListener(
        private val fragment: CropMoreFragment
    ) : Function1<Int, Unit> {
        override fun invoke(p1: Int) {
            fragment.exportProgressPop.value.updateProgress(p1)
        }
    }
