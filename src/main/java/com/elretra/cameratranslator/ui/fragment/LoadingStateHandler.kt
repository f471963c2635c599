/*
 * Receives each loading flag and calls showProgress2 on true or dismissProgress2 on false, without
 * checking the current state.
 */
package com.elretra.cameratranslator.ui.fragment

/** Shows or hides the progress indicator. */
class LoadingStateHandler(private val fragment: MultipleImageOcrFragment) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        if (value) {
            fragment.showProgress2()
        } else {
            fragment.dismissProgress2()
        }
    }
}
