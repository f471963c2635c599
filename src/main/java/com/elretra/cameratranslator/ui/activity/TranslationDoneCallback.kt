/*
 * Progress callback; null or any value other than 100 produces no toast.
 */
package com.elretra.cameratranslator.ui.activity

import app.service.error.ContextProvider

internal object TranslationDoneCallback : (Int?) -> Unit {
    override fun invoke(progress: Int?) {
        // 进度达到 100 时提示翻译完成
        if (progress == 100) {
            ContextProvider.showToast("翻译已完成")
        }
    }
}
