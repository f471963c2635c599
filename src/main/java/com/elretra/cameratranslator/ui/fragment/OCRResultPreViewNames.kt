package com.elretra.cameratranslator.ui.fragment

import app.ui.ui.binding2.CameraPanelBaseBinding
import com.elretra.cameratranslator.model.bean.RCCorrectionResponse
import com.elretra.cameratranslator.model.bean.RCOcrResultBean
import com.elretra.cameratranslator.model.bean.RCTextList

/**
 * Names the OCR result screen's error correction uses. The correction button is the binding's one
 * clickable text view (`tvTranslation` in the constructor's argument names): a guess from the view kinds.
 */
val CameraPanelBaseBinding.tvCorrection get() = textView2

fun RCCorrectionResponse.getTextlist() = textlist
fun RCTextList.getDebuglist() = debuglist
fun RCTextList.getItemtext() = itemtext
fun RCOcrResultBean.getRealTimeText() = realTimeText
fun RCOcrResultBean.setCorrectedText(text: String) { correctedText = text }
