/*
 * Source type of a scanned file; each value repeats its name.
 */
package com.elretra.cameratranslator.model.bean

enum class RCScanFileType(var value: String) {

    QQ("QQ"),
    WE_CHAT("WE_CHAT"),
    OTHER("OTHER");

}
