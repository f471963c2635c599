/*
 * Hands each page index it receives straight to the fragment's updatePageIndicator.
 */
package com.elretra.cameratranslator.ui.fragment

    internal class PageIndexListener(
        private val fragment: CropMoreFragment
    ) : Function1<Int, Unit> {
        override fun invoke(p1: Int) {
            fragment.updatePageIndicator(p1)
        }
    }
