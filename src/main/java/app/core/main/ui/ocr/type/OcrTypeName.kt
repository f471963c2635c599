package app.core.main.ui.ocr.type

import com.elretra.cameratranslator.model.bean.RCOcrType

/** The type's display name ("拍照翻译"), as the analytics events name its pages. */
fun RCOcrType.getName(): String = des
