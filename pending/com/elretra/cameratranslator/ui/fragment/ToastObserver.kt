/*
 * Observer that shows the same string-resource toast through the owner fragment for any Boolean,
 * true or false.
 */
package com.elretra.cameratranslator.ui.fragment

import app.ui.main.binding.PlayerPanelBinding
import com.elretra.cameratranslator.R

class ToastObserver(
    private val owner: RCTranslationResultFragment,
    private val dataBinding: PlayerPanelBinding
) : (Boolean) -> Unit {

    override fun invoke(value: Boolean) {
        owner.toast.showResId(R.string.string_tishi)
    }
}
