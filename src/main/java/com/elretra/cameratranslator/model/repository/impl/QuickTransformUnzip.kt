/*
 * Extracts a zip archive into destFile and returns destFile's absolute path if the directory is
 * non-empty afterwards, otherwise null. Each entry is checked for "../" and then handed to
 * FileZipUtils.unzipEntry together with the shared paths list. A false result stops further
 * extraction.
 */
package com.elretra.cameratranslator.model.repository.impl

import app.analytics.FileZipUtils
import com.elretra.cameratranslator.utils.FileUtils
import java.io.File
import java.util.ArrayList
import java.util.zip.ZipFile

/**
 * 解压zip文件，将文件解压至destFile目录
 * destFile有内容时返回其绝对路径，否则返回null
 */
fun unzip(f: File?, destFile: File): String? {
    // 条目名关键字，此处不指定
    val keyword: String? = null
    if (f != null && destFile != null) {
        val paths: MutableList<File> = ArrayList()
        val zipFile = ZipFile(f)
        val entries = zipFile.entries()
        // The finally block closes the archive even if unzipEntry throws.
        try {
            if (keyword.isNullOrBlank()) {
                while (entries.hasMoreElements()) {
                    val entry = entries.nextElement()
                    var needBreak = false
                    val entryName = entry.name
                    // Such entries are logged and skipped instead of extracted.
                    if (entryName.contains("../")) {
                        System.err.println("entryName: $entryName is dangerous!")
                    } else {
                        // A false return ends the loop, and entries written before it remain on
                        // disk.
                        needBreak = !FileZipUtils.unzipEntry(
                            destFile,
                            paths,
                            zipFile,
                            entry,
                            entryName
                        )
                    }
                    if (needBreak) {
                        break
                    }
                }
            } else {
                // Here only names containing keyword reach unzipEntry, with the same early stop.
                while (entries.hasMoreElements()) {
                    val entry = entries.nextElement()
                    val entryName = entry.name
                    if (entryName.contains("../")) {
                        println("entryName: $entryName is dangerous!")
                    } else if (entryName.contains(keyword) && !FileZipUtils.unzipEntry(
                            destFile,
                            paths,
                            zipFile,
                            entry,
                            entryName
                        )
                    ) {
                        break
                    }
                }
            }
        } finally {
            zipFile.close()
        }
    }
    // The result checks the directory listing, not paths. A destFile that already holds files
    // returns its path even if nothing was extracted, and a missing directory makes list() null,
    // which gives null.
    return if (destFile.list()?.isNotEmpty() == true) destFile.absolutePath else null
}
