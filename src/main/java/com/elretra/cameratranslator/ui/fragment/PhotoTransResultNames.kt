package com.elretra.cameratranslator.ui.fragment

import app.core.main.util.OcrTypeChecks
import app.ui.binding2.ControlsBinding
import app.ui.main.binding2.PhotoTransResultBinding
import app.ui.main.binding2.ShimmerLayoutBinding
import com.elretra.cameratranslator.model.bean.RCOcrType

/**
 * Names the photo-translation result (/app/photoTransResult) reads its binding and view model by.
 * The abstract binding's constructor takes its views in the generated order (field names sorted):
 * btnCopy, btnSave, btnSpeech, langLayout, layoutTitle, tvOrigin, tvTrans, voicePlay; the language
 * bar's (`ControlsBinding`) in the order back, icon_exchange, two arrows, iv_title_right, left_bt,
 * right_bt, root, tv_from, tv_to; the title bar's: the back icon, rename, star, shimmer, title.
 */
val PhotoTransResultBinding.btnCopy get() = imageTextView
val PhotoTransResultBinding.btnSave get() = colorButtonFirst
val PhotoTransResultBinding.btnSpeech get() = colorButtonSecond
val PhotoTransResultBinding.langLayout get() = controls
val PhotoTransResultBinding.layoutTitle get() = shimmerLayout
val PhotoTransResultBinding.tvOrigin get() = textFirst
val PhotoTransResultBinding.tvTrans get() = textSecond
val PhotoTransResultBinding.voicePlay get() = voicePlayView

val ShimmerLayoutBinding.ivLeft get() = ivEdit

val ControlsBinding.back get() = iconView
val ControlsBinding.iconExchange get() = iconView2
val ControlsBinding.ivTitleRight get() = iconView3
val ControlsBinding.leftBt get() = layoutEnd
val ControlsBinding.rightBt get() = layoutStart
val ControlsBinding.tvFrom get() = subtitleView
val ControlsBinding.tvTo get() = titleView

val PhotoTransResultViewModel.recordData get() = recordResult
val PhotoTransResultViewModel.preTranslateType get() = sourceLang
val PhotoTransResultViewModel.postTranslateType get() = targetLang
fun PhotoTransResultViewModel.getRecordByIdDefault(id: String) = getRecordById(id)

/** Records whose original text is kept in a file (`downloadFile`): the translated documents. */
fun OcrTypeChecks.isFileBased(type: RCOcrType?) = isDocumentType(type)

/** Whether the play button is playing, as the screen asks it. */
fun com.hd.trans.widgets.VoicePlayView.isPlaying() = isPlaying
