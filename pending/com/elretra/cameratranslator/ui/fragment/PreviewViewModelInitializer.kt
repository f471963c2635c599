/*
 * Factory function that builds a new RCTranslationResultViewModel on each call.
 */
package com.elretra.cameratranslator.ui.fragment

import app.ui.main.common.preview.RCTranslationResultViewModel

object PreviewViewModelInitializer : () -> RCTranslationResultViewModel {
    override fun invoke(): RCTranslationResultViewModel {
        return RCTranslationResultViewModel()
    }
}
