/*
 * Single file version parameter held as a string, defaulting to "0".
 */
package com.elretra.cameratranslator.model.bean

data class RCConvertparm(val fileversion: String = "0")
