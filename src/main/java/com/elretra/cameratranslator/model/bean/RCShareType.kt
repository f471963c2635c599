/*
 * Share targets and output formats, each with a lowercase camelCase string value.
 */
package com.elretra.cameratranslator.model.bean

enum class RCShareType(var value: String) {
    WECHAT  ("weChat"),
    QQ      ("qq"),
    SYSTEM  ("system"),
    TXT     ("txt"),
    WORD    ("word"),
    PDF     ("pdf"),
    PDFPREVIEW     ("pdfPreview"),
    PIC     ("pic"),
    LONGPIC ("longPic");
}
