/*
 * Gathers matching files from the app's own output locations by calling scanDirectory on four
 * fixed directories, then on each subdirectory of a Share folder under the files directory. All
 * results go into one list in that order.
 */
package com.elretra.cameratranslator.utils

import java.io.File

internal fun LocalFileLoader.getAppOutputFiles(
    category: LocalFileLoader.CategoryFormat
): ArrayList<LocalFileLoader.FileInfo> {
    val list = arrayListOf<LocalFileLoader.FileInfo>()
    list.addAll(scanDirectory(FileUtils.getMediaCompressOutPut().absolutePath, category.format.toList()))
    list.addAll(scanDirectory(FileUtils.getDownloadDirectory().absolutePath, category.format.toList()))
    list.addAll(scanDirectory(FileUtils.getMediaOutput().absolutePath, category.format.toList()))
    list.addAll(scanDirectory(FileUtils.getPdfDirectory().absolutePath, category.format.toList()))
    // The Share folder is created when missing. Only its direct subdirectories are scanned; files
    // lying in Share itself are skipped.
    val shareDirectory = File(FileUtils.getFilesDirectory(), "//HDOCRFiles/Share")
    if (!shareDirectory.exists()) {
        shareDirectory.mkdirs()
    }
    shareDirectory.absolutePath
    val shareFiles = shareDirectory.listFiles()
    // listFiles returns null on an I/O error or a non-directory, and then no Share files are
    // added.
    if (shareFiles != null) {
        for (file in shareFiles) {
            if (file.isDirectory) {
                list.addAll(scanDirectory(file.absolutePath, category.format.toList()))
            }
        }
    }

    return list
}
