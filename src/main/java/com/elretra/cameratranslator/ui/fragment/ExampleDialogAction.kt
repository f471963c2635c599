/*
 * Callback that makes the fragment's controls visible again, undoing the hiding done in
 * showCameraGuide.
 */
package com.elretra.cameratranslator.ui.fragment

class ExampleDialogAction(
    private val fragment: MainFunctionFragment
) : () -> Unit {
    override fun invoke() {
        fragment.setControlsVisible(true)
    }
}
