package com.elretra.cameratranslator.ui.fragment

import app.ui.main.binding.PlayerPanelBinding

class TranslationTextObserver(
    private val owner: RCTranslationResultFragment,
    private val dataBinding: PlayerPanelBinding
) : (String) -> Unit {

    /**
     * The whole text is replaced on each call, not appended to.
     */
    override fun invoke(text: String) {
        dataBinding.textView.text = text
    }
}
