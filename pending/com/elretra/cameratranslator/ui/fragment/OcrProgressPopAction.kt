/*
 * Invoking this stops the progress on the handler's fragment view model.
 */
package com.elretra.cameratranslator.ui.fragment

class OcrProgressPopAction(private val handler: OcrProgressPopHandler) : () -> Unit {

    override fun invoke() {
        val fragment = handler.fragment
        fragment.viewModel.stopProgress()
    }
}
