/*
 * Logs a dialog analytics event for the fragment's current OCR type, hides the success-toast view
 * and shows a background-progress tip. The tip's wording depends on that same type: translation
 * wording for document, file, audio and video translation types, and conversion wording for the
 * rest.
 */
package com.elretra.cameratranslator.ui.fragment

import app.common.base.analytics.Analytics
import app.common.base.databinding.BaseLoadingDialogBinding
import app.service.error.ContextProvider
import app.kit.android.core.ext.view.util.setVisible
import com.elretra.cameratranslator.model.bean.RCOcrType

class SuccessTipper(
    private val binding: BaseLoadingDialogBinding,
    private val fragment: QuickTransformFragment
) : () -> Unit {
    override fun invoke() {
        Analytics.showDialog("文档翻译", type = QuickTransformFragment.getOcrType2(fragment).des, tag = "完成后再提醒我")

        binding.tvSuccessToasts.setVisible(false)
        ContextProvider.showTip(
            when (QuickTransformFragment.getOcrType2(fragment)) {
                // Eight listed types get the translation wording; the else branch catches every
                // other RCOcrType.
                RCOcrType.DocumentsTranslate, RCOcrType.FILE_PDF_TRANS,
                RCOcrType.FILE_WORD_TRANS,
                RCOcrType.FILE_EXCEL_TRANS,
                RCOcrType.FILE_PPT_TRANS,
                RCOcrType.FILE_TXT_TRANS, RCOcrType.ImportAudio2Translate,
                RCOcrType.VideoVoiceTranslate -> {

                    "后台加速翻译中\n请勿息屏或退出APP"
                }

                else -> {
                    "后台加速转换中\n请勿息屏或退出APP"
                }
            }
        )
    }
}
