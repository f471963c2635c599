/*
 * Does the same as ExportProgressListener: forwards each Int progress, unchanged, to the
 * fragment's exportProgressPop.
 */
package com.elretra.cameratranslator.ui.fragment

    internal class ExportProgressListener2(
        private val fragment: CropMoreFragment
    ) : Function1<Int, Unit> {
        override fun invoke(p1: Int) {
            fragment.exportProgressPop.value.updateProgress(p1)
        }
    }
