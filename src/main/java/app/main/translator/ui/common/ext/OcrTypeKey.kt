package app.main.translator.ui.common.ext

import com.elretra.cameratranslator.model.bean.RCOcrType

/** The type's display name ("拍照翻译"), the page name its analytics events carry. */
fun RCOcrType.getKey(): String = des
