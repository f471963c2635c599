/*
 * Copies files into the DCIM directory from FileUtils and returns the destination paths of the
 * copies that succeeded, in input order. Blank paths and failed copies are skipped. Media scanning
 * runs only if at least one file was copied, so gallery apps see the new files.
 */
package com.elretra.cameratranslator.utils

import android.media.MediaScannerConnection
import android.text.TextUtils
import app.service.error.ContextProvider
import java.io.File

suspend fun save2Gallery(path: Array<String>) : ArrayList<String> {
    val list = ArrayList<String>()
    if (path.isEmpty()) return list
    val dcimDirectory = File(FileUtils.instance.getDcimDirectory())
    if (!dcimDirectory.exists()) dcimDirectory.mkdir()
    path.forEach {
        if (!TextUtils.isEmpty(it)) {
            //终点图
            val destFile = File(dcimDirectory, FileUtils.instance.getFileNameFromPath(it))
            if (FileUtils.instance.copyFile(it, destFile.absolutePath)) {
                list.add(destFile.absolutePath)
            }
        }
    }
    if (list.isNotEmpty()) {
        MediaScannerConnection.scanFile(ContextProvider.application, list.toTypedArray(), null, null)
    }
    return list
}
