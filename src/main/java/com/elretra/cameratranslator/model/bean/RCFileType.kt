/*
 * Maps file kinds to a numeric type code and a lowercase suffix without a dot. The codes are not
 * contiguous, since none is 3, so they can't stand in for ordinals.
 */
package com.elretra.cameratranslator.model.bean

/**
 * 文件类型
 */
enum class RCFileType(var type: Int, var suffix: String) {
    TXT(0, "txt"),
    DOCX(1, "docx"),
    DOC(2, "doc"),

    XLSX(4, "xlsx"),
    XLS(5, "xls"),

    PDF(6, "pdf"),

    PPT(7, "ppt"),
    PPTX(8, "pptx"),

    PNG(9, "png"),

    HTML(10, "html"),

    DOT(11, "dot"),
    XLT(12, "xlt"),

    XLA(13, "xla"),
    POT(14, "pot"),
    PPS(15, "pps"),
    PPA(16, "ppa"),

    MP3(17, "mp3"),
    WAV(18, "wav"),
    AMR(19, "amr"),
    WMA(20, "wma"),
    OGG(21, "ogg"),
    AAC(22, "aac"),
    FLAC(23, "flac")
}
