/*
 * Locks or unlocks the words and pictures pagers together, so both always share one state.
 */
package com.elretra.cameratranslator.ui.fragment

internal class PagerLockHandler(
    private val fragment: OCRResultPreViewFragment
) : (Boolean) -> Unit {

    override fun invoke(locked: Boolean) {
        fragment.binding.vpWords.setLocked(locked)
        fragment.binding.vpPictures.setLocked(locked)
    }
}
