/*
 * Maps each output kind to a type string and a suffix string.
 */
package com.elretra.cameratranslator.model.bean

enum class RCToPDFFileType(var type:String,var suffix:String){
    NONE("txt","ocr"),
    WORD("docx","pdf2word"),
    EXCEL("xlsx","pdf2excel"),
    PPT("pptx","pdf2ppt"),
}
