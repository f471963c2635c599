/*
 * Each call forwards to the fragment's toggleFullScreen.
 */
package com.elretra.cameratranslator.ui.fragment

class FullScreenToggle(private val fragment: QuickTransformFragment) : () -> Unit {
    override fun invoke() {
        fragment.toggleFullScreen()
    }
}
