/*
 * Page-change callback that records the selected words fragment. Unless userScrolled is set, it
 * also hands the position to onPicturePageChanged for the pictures pager.
 */
package com.elretra.cameratranslator.ui.fragment

import java.util.ArrayList

class WordsPageChangeListener(
    private val fragmentList: List<Any>,
    private val fragment: OCRResultPreViewFragment,
    private val inlinedList: List<Any?>
) : (Int) -> Unit {

    override fun invoke(position: Int) {
        // The size check avoids an out-of-range index. A page that is not an RCOcrWordsFragment
        // leaves currentWordsFragment unchanged.
        if (fragmentList.size > position && fragmentList[position] is RCOcrWordsFragment) {

            fragment.currentWordsFragment = fragmentList[position] as RCOcrWordsFragment

        }

        if (!fragment.userScrolled) {

            // This flag is set before onPicturePageChanged runs with the pager and page count.
            fragment.skipNextPageEvent = true

            val viewPagerRef = fragment.dataBinding.vpPictures
            val totalSize = fragmentList.size

            OCRResultPreViewFragment.onPicturePageChanged(
                fragment, position, viewPagerRef, totalSize
            )
        } else {
            // userScrolled only lasts for one event: clearing it means the next page change syncs
            // again.
            fragment.userScrolled = false
        }
    }
}
