/*
 * Observer that writes each received string into the binding's textView, replacing the previous
 * text.
 */
package com.elretra.cameratranslator.ui.fragment

import app.ui.binding2.ResultBinding

class TranslationTextObserver(
    private val owner: RCTranslationResultFragment,
    private val dataBinding: ResultBinding
) : (String) -> Unit {

    override fun invoke(text: String) {
        dataBinding.textView.setText(text)
    }
}
