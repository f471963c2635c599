/*
 * One fileinfo entry of RCUploadparBean, giving a file's name, slice count and size.
 */
package com.elretra.cameratranslator.model.bean

data class RCUploadparBeanFileInfo(val filename: String, val slicecount: Int, val filesize: Long)
