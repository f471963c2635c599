/*
 * Posted after a capture error. It only re-enables the fragment's controls.
 */
package com.elretra.cameratranslator.ui.fragment

class ReloadRunnable(private val listener: PhotoResultListener) : Runnable {
    override fun run() {
        listener.fragment.enableControls()
    }
}
