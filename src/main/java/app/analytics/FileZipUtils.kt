/*
 * Packs files and directory trees into a ZIP archive and extracts single entries to disk. zipFiles
 * opens one ZipOutputStream on zipPath and passes each non-blank path to addToZip. addToZip
 * recurses into directories, builds each entry name from its parent's name, and writes empty
 * directories as entries ending in "/". unzipEntry places an entry under a parent directory,
 * refuses names that resolve outside it, records the target in the caller's list and copies the
 * bytes. ensureDir and the null-aware isBlank extension support both paths.
 */
package app.analytics

import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.util.zip.ZipEntry
import java.util.zip.ZipFile
import java.util.zip.ZipOutputStream

/**
 * 文件ZIP打包工具
 */
object FileZipUtils {
    /**
     * 使用zip进行压缩
     *
     * @param srcPath  源文件路径
     */
    fun zipFiles(srcPath: Collection<String?>?, zipPath: String?): Boolean {
        // A null source list or target path returns false before any output file is created.
        if (srcPath != null && zipPath != null) {
            var out: ZipOutputStream? = null
            try {
                out = ZipOutputStream(FileOutputStream(zipPath))
                for (path in srcPath) {
                    // Null and whitespace-only paths are skipped through the local isBlank
                    // extension, which treats null as blank.
                    val file: File? = if (path.isBlank()) continue else File(path)
                    if (!addToZip(file, "", out, null)) {
                        return false
                    }
                }
                return true
            } finally {
                // Runs on every exit from the try, including an early return or an exception from
                // addToZip, so the stream is always finished and closed.
                out?.finish()
                out?.close()
            }
        } else {
            return false
        }
    }

    /**
     * 把源文件添加到目标zip中
     */
    fun addToZip(file: File?, dirName: String?, out: ZipOutputStream, comment: String?): Boolean {
        // A top-level call passes "", so file "b.txt" becomes entry "b.txt". Inside directory "a"
        // it becomes "a/b.txt" with Android's "/" separator, so a zipped folder keeps its own name
        // as the prefix.
        val filePath = buildString { append(dirName ?: "").append(if (dirName.isBlank()) "" else File.separator).append(file!!.name) }
        // 压缩目录要建立空文件夹
        if (file!!.isDirectory) {
            val fileList = file.listFiles()
            // listFiles returns null on an I/O error, and that case is written as an empty
            // directory too.
            if (fileList == null || fileList.isEmpty()) {
                // 建一个空的
                val zipEntry = ZipEntry(filePath + '/')
                zipEntry.comment = comment
                out.putNextEntry(zipEntry)
                out.closeEntry()
            } else { // 递归调用自己 记录文件夹路径 然后进入记录的目录
                for (i in fileList.indices) {
                    // The base cases only return true, so a failure deeper down reaches the caller
                    // as an exception rather than as false.
                    if (!addToZip(fileList[i], filePath, out, comment)) {
                        return false
                    }
                }
            }
        } else {
            BufferedInputStream(FileInputStream(file)).use {
                val zipEntry = ZipEntry(filePath)
                zipEntry.comment = comment
                out.putNextEntry(zipEntry)
                var read: Int
                val bufferSize = 8192
                val buf = ByteArray(bufferSize)
                // The also block stores each chunk length in read, and the loop stops at -1 (end
                // of stream).
                while (it.read(buf, 0, bufferSize).also { t -> read = t } != -1) {
                    out.write(buf, 0, read)
                }
                out.closeEntry()
            }
        }
        return true
    }

    /**
     *  解压 entry, 并存入 本地磁盘的某个文件夹
     */
    fun unzipEntry(parent: File, entryFilesDirs: MutableList<File>, srcFile: ZipFile, entry: ZipEntry, childName: String): Boolean {
        val currentFile = File(parent, childName)
        // A child name such as "../x" resolves outside parent and is rejected before anything is
        // created.
        if (!isWithin(parent, currentFile)) {
            return false
        }
        // 写入到某个路径 要先确保路径存在, 如果不存在 创建路径
        val fileDir = currentFile.parentFile
        // The target is recorded before it is created, so the list also holds targets whose later
        // steps failed.
        entryFilesDirs.add(currentFile)
        if (entry.isDirectory) { // 如果是文件夹 只需要创建一个
            return ensureDir(currentFile)
        }
        // An existing path must be a regular file. Otherwise parent directories are created first,
        // then an empty file, and a failed createNewFile returns false.
        if (!if (currentFile.exists()) {
                    currentFile.isFile
                } else {
                    ensureDir(fileDir) && try {
                        currentFile.createNewFile()
                    } catch (e: IOException) {
                        e.printStackTrace()
                        false
                    }
                }
        ) {
            return false
        }
        // 写入文件
        BufferedInputStream(srcFile.getInputStream(entry)).use { from ->
            BufferedOutputStream(FileOutputStream(currentFile)).use { to ->
                var bufferSize: Int
                val b = ByteArray(8192)
                while (from.read(b).also { bufferSize = it } != -1) {
                    to.write(b, 0, bufferSize)
                }
            }
        }
        return true
    }

    private fun isWithin(base: File, target: File): Boolean {
        // canonicalPath resolves ".." segments and symbolic links and can throw IOException.
        val basePath = base.canonicalPath
        val targetPath = target.canonicalPath
        // The trailing separator keeps a sibling such as "/data/out2" from matching base
        // "/data/out".
        val prefix = if (basePath.endsWith(File.separator)) basePath else basePath + File.separator
        return targetPath == basePath || targetPath.startsWith(prefix)
    }

    /**
     * 确保一个文件夹是存在的
     */
    fun ensureDir(file: File?): Boolean {
        // An existing path that is not a directory yields false, and mkdirs also creates any
        // missing parents.
        return if (file != null) if (file.exists()) {
            // 已存在时必须是文件夹
            file.isDirectory
        } else {
            // 创建文件夹
            file.mkdirs()
        } else {
            false
        }
    }

    /**
     * Null, "" and whitespace-only strings such as "  " all count as blank.
     */
    fun String?.isBlank(): Boolean {
        if (this == null) return true
        for (i in indices) {
            if (!this[i].isWhitespace()) {
                return false
            }
        }
        return true
    }
}
