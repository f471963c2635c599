package app.core.main.util

import com.elretra.cameratranslator.model.bean.RCOcrType

/**
 * Record kinds whose text lives in files (stood nowhere; written from its callers): a translated document
 * keeps its original in `downloadFile` and its translation's path in `translateContent`.
 */
object OcrTypeChecks {
    @JvmStatic
    fun isDocumentType(type: RCOcrType?): Boolean = type == RCOcrType.DocumentsTranslate

    @JvmStatic
    fun isSpecialType(type: RCOcrType?): Boolean = isDocumentType(type)
}
