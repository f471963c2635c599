/*
 * Request body that lists the files to upload in slices, with slicesize and outext. It defaults to
 * an "ocr" task with limitsize 50 * 1024.
 */
package com.elretra.cameratranslator.model.bean

import java.util.ArrayList

data class RCUploadparBean(
    val fileinfo: ArrayList<RCUploadparBeanFileInfo>,
    val slicesize: Int,
    val outext: String,
    val tasktype: String = "ocr",
    val limitsize: Int = 50 * 1024,
    val convertparm: RCConvertparm = RCConvertparm()
) : RCBaseRequestBean()
