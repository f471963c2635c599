/*
 * Pairs a title and content as CharSequence with an OCR record.
 */
package com.elretra.cameratranslator.model.bean

data class RCSearchBean(
    var title: CharSequence = "",
    var content: CharSequence = "",
    var ocrRecordBean: RCOcrRecordBean
)
