/*
 * Lists three scan stages; each value string matches its constant's name.
 */
package com.elretra.cameratranslator.model.bean

enum class RCEnScanStatus(var value: String) {

    NEED_INIT("NEED_INIT"),
    SCANNING("SCANNING"),
    SCANNED("SCANNED")
}
