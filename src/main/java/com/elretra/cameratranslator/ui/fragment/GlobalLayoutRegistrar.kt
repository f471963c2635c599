package com.elretra.cameratranslator.ui.fragment

import app.ui.binding2.ResultBinding
import kotlinx.coroutines.delay

class GlobalLayoutRegistrar(
    private val owner: RCTranslationResultFragment,
    private val dataBinding: ResultBinding
) {
    /**
     * This suspends, so it must run in a coroutine. Cancelling it during the delay skips
     * registration.
     */
    suspend fun register() {
        // Wait briefly before listening for layout changes of the window
        delay(100)
        owner.mActivity.window.decorView.viewTreeObserver.addOnGlobalLayoutListener(owner.globalLayoutListenerLazy.value)
    }
}
