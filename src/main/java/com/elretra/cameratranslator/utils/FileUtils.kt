/*
 * A singleton of file helpers that work out where the app keeps each kind of file, build unique
 * file paths, and move bytes between bitmaps, streams, assets, content URIs and disk. Every folder
 * hangs off a root from getFilesDirectory: internal storage from Android N on, the external
 * storage root below it. Most folder getters call mkdirs on every call, so a caller can write to
 * the result straight away. The only shared state is the lazily built example paths and one
 * SimpleDateFormat used for time-stamped names. The write and copyFile functions suspend and do
 * their work inside runOnIO, so they must be called from a coroutine.
 */
package com.elretra.cameratranslator.utils

import android.content.Context
import android.content.Intent
import android.content.res.AssetManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.text.TextUtils

import androidx.core.content.FileProvider

import com.elretra.cameratranslator.model.bean.MyMimeMap
import com.elretra.cameratranslator.model.bean.RCFileType

import java.io.BufferedOutputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.nio.charset.Charset
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.UUID

import app.service.error.ContextProvider
import com.elretra.cameratranslator.utils.runOnIO

import timber.log.Timber

/**
 * 文件操作工具类
 */
object FileUtils {
    /** The object itself, as the callers that hold a FileUtils reference name it. */
    @JvmField
    val instance: FileUtils = this

    /**
     * 样例图片路径
     */
    val EXAMPLE_IMAGE: String by lazy {
        // Only the path is resolved, once, on first access; nothing here creates or checks the
        // file.
        File(getFilesDirectory(), "guide_camera2.png").absolutePath
    }
    /**
     * 错误矫正样例视频路径
     */
    val EXAMPLE_ERROR_CORRECTION: String by lazy {
        File(getFilesDirectory(), "error_correction_example.mp4").absolutePath
    }
    /**
     * Prints year down to seconds, then milliseconds padded to at least two digits, so 7 ms ends
     * in 07 and 345 ms ends in 345.
     */
    private val DATE_FORMAT: SimpleDateFormat by lazy {
        SimpleDateFormat("yyyyMMddHHmmssSS", Locale.getDefault())
    }
    /**
     * 生成分享的文件路径，相同路径下存在文件则先删除文件
     * @param type 分享文件类型
     */
    fun createShareFilePath(type: String, name: String = DATE_FORMAT.format(System.currentTimeMillis())): String {
        // The type is joined straight after the name with no dot added, so it must carry its own,
        // as in .pdf. Each getShareDirectory call makes a new UUID folder, so the path is unique
        // per call.
        val shareFilePath = getShareDirectory().absolutePath + "/" +
                name + type
        //将已存在的文件删除
        val shareFile = File(shareFilePath)
        // The Boolean result of delete is ignored, so a file that can't be removed stays and is
        // later overwritten.
        if (shareFile.exists()) {
            shareFile.delete()
        }
        return shareFilePath
    }

    /** Writes the bitmap to an image file (see [compressBitmap]) and returns its path, or null. */
    /** Whether [file] is on disk (the sign list keeps only signs whose picture still is). */
    fun fileExists(file: File): Boolean = file.exists()

    /**
     * Hands everything to compressBitmap with the same defaults, including recycling the bitmap.
     */
    fun saveBitmap(bitmap: Bitmap, recycle: Boolean = true,
        format: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG,
        name: String = ""): String? = compressBitmap(bitmap, recycle, format, name)

    fun compressBitmap(bitmap: Bitmap, recycle: Boolean = true,
        format: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG,
        name: String = ""): String? {
        // An empty name gives a UUID file ending in .jpg in the compress folder, whatever format
        // is asked for. A given name is used as is inside that folder.
        val path = if (TextUtils.isEmpty(name)) {
            createRandomJpgPath()
        } else {
            File(getMediaCompressOutPut(), name).absolutePath
        }
        var bos: BufferedOutputStream? = null
        return try {
            bos = BufferedOutputStream(FileOutputStream(path))
            // Quality is 100; Android ignores it for lossless PNG. The Boolean from compress isn't
            // checked, so the path is returned whenever no exception is thrown.
            bitmap.compress(format, 100, bos)
            path
        } catch (e: Exception) {
            e.printStackTrace()
            null
        } finally {
            // This runs on success and failure alike, so with recycle true the caller must not
            // touch the bitmap after this call. The stream is flushed and closed after recycling,
            // which is fine because compress has already handed over all its bytes.
            try {
                if (recycle) {
                    bitmap.recycle()
                }
                bos?.flush()
                bos?.close()
            } catch (e1: Exception) {
                e1.printStackTrace()
            }
        }
    }
    /** A folder for intermediate output files, in the app's cache; made when missing. */
    fun getTempOut(): File = File(getCacheDirectory(), "temp_out").apply { if (!exists()) mkdirs() }

    /** The app's root folder for its own files (see [getFilesDirectory]). */
    fun getRootDir(): File = getFilesDirectory()

    /**
     * 获取文件根目录
     */
    fun getFilesDirectory(): File {
        // Every folder getter below builds on this, so the same relative folder lands in internal
        // storage on N and later and under the external storage root before that.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            ContextProvider.getContext().filesDir
        } else {
            //外部存储路径
            val externalStorageDirectory = Environment.getExternalStorageDirectory()
            externalStorageDirectory
        }
    }

    /**
     * Only builds the path string; createImageFilePath is what creates this folder.
     */
    fun getDcimDirectory(): String {
        val dcimDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
        return dcimDir.absolutePath + File.separator + "intelligenttranslator"
    }

    /**
     * 获取下载目录
     */
    fun getDownloadDirectory(): File {
        // java.io.File drops the doubled slashes, so this resolves to root/HDOCRFiles/Download.
        // mkdirs also creates HDOCRFiles when it is missing.
        val dir = File(getFilesDirectory(), "//HDOCRFiles/Download")
        if (!dir.exists()) {
            dir.mkdirs()
        }
        return dir
    }

    /**
     * 获取文件简单名称
     */
    fun getSimpleFileName(filePath: String): String {
        // Blank input gives an empty string. Otherwise the result is everything after the last
        // separator: /a/b/c.jpg gives c.jpg, and c.jpg comes back unchanged.
        if (isBlankString(filePath)) return ""
        val index = filePath.lastIndexOf(File.separator)
        if (index != -1) {
            return filePath.substring(index + 1)
        }
        return filePath
    }

    /**
     * Writes the bitmap into the folder destPath (made if missing) as "<folder name>_<n>.jpg" (or .png,
     * .webp by format), n counting the pictures saved there so far from 1 (the PDF's pages in order,
     * in the folder, its zip and the album), and returns the file's path, or null when it can't be written.
     */
    fun saveBitmapToPath(bitmap: Bitmap, destPath: String, format: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG): String? {
        // The number starts at the count of entries with the prefix plus one, then moves past
        // taken names. In a folder doc holding doc_1.jpg and doc_3.jpg, the count is 2, so n is 3;
        // doc_3.jpg exists, so the file becomes doc_4.jpg.
        val dir = File(destPath).apply { if (!exists()) mkdirs() }
        val ext = when (format) {
            Bitmap.CompressFormat.PNG -> "png"
            Bitmap.CompressFormat.JPEG -> "jpg"
            else -> "webp"
        }
        val prefix = dir.name + "_"
        var n = (dir.list()?.count { it.startsWith(prefix) } ?: 0) + 1
        while (File(dir, "$prefix$n.$ext").exists()) n++
        val file = File(dir, "$prefix$n.$ext")
        return try {
            // use closes the stream even on failure. As in compressBitmap, the Boolean from
            // compress is not checked.
            FileOutputStream(file).use { bitmap.compress(format, 100, it) }
            file.absolutePath
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Every call gives a new UUID name, so repeated compressions don't overwrite each other.
     */
    fun createRandomJpgPath(): String {
        return getMediaCompressOutPut().absolutePath + "/" + UUID.randomUUID() + ".jpg"
    }

    /**
     * 生成随机文件名，保留原文件的扩展名，没有扩展名时使用 .temp
     */
    fun createRandomFileName(name: String): String {
        // Keeps only the last extension, dot included: scan.tar.gz gives UUID.gz, and readme gives
        // UUID.temp.
        if (!TextUtils.isEmpty(name) && name.contains(".")) {
            return UUID.randomUUID().toString() + name.substring(name.lastIndexOf("."))
        }
        return UUID.randomUUID().toString() + ".temp"
    }

    fun getPdfDirectory(): File {
        val dir = File(getFilesDirectory(), "//HDOCRFiles/Pdf")
        if (!dir.exists()) {
            dir.mkdirs()
        }
        return dir
    }
    fun openFile(context: Context, file: File) {
        val intent = Intent(Intent.ACTION_VIEW)
        var uri: Uri
        // From N on, a content URI comes from the FileProvider with this authority. The authority
        // must match the provider in the manifest and the file must sit under one of its
        // configured paths, or getUriForFile throws IllegalArgumentException. Older versions pass
        // a plain file URI.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            uri = FileProvider.getUriForFile(context, "com.elretra.cameratranslator.fileprovider", file)
            intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION)
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                    or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        } else {
            uri = Uri.fromFile(file)
        }
        // NEW_TASK lets this start from a non-activity context such as the application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val name: String = file.name
        val index = name.lastIndexOf(".")
        val type = if (index > 0) {
            val type0: String = name.substring(index, name.length).lowercase(Locale.getDefault())
            val mimeMap = MyMimeMap.getMimeMap()
            if (!TextUtils.isEmpty(type0) && mimeMap.keys.contains(type0))
                mimeMap.get(type0)!! else "*/*"
        } else {
            "*/*"
        }
        intent.setDataAndType(uri, type)
        // If no app can handle the intent, startActivity throws ActivityNotFoundException, and it
        // isn't caught here.
        context.startActivity(intent)
    }
    /**
     * 删除内置目录下的文件
     */
    fun deleteFileIfInternal(path: String) {
        // Only paths under the internal filesDir are removed. Before N, getFilesDirectory points
        // at external storage, so files under the app's own root there are left alone.
        val internalPath = ContextProvider.getContext().filesDir.absolutePath
        if (path.startsWith(internalPath)) {
            deleteFile(path)
        }
    }
    /**
     * 获取缓存文件夹,如果目录不存在会新建一个
     * @param name 一级子目录
     */
    fun getCacheSubDirectory(name: String): File {
        val cacheDir = getCacheDirectory()
        // File resolves the leading slash of the child against cacheDir, so this gives cache/name,
        // not a folder at the filesystem root.
        val directory = File(cacheDir, "/${name}")
        if (!directory.exists()) {
            directory.mkdirs()
        }
        return directory
    }
    /**
     * 获取导入文件目录
     */
    fun getImportsDirectory(): File {
        // Lives in the app-specific external files folder, not under getFilesDirectory.
        val importsDir = File(ContextProvider.getContext().getExternalFilesDir(null), "/imports")
        if (!importsDir.exists()) {
            importsDir.mkdirs()
        }
        return importsDir
    }

    /**
     * A zero-length file counts as missing here; copyAssetIfMissing uses the same test.
     */
    fun isNonEmptyFile(file: File) : Boolean {
        return file.exists() && file.length() > 0
    }
    fun isNonEmptyFilePath(path: String) : Boolean {
        return isNonEmptyFile(File(path))
    }
    /**
     * 文件拷贝
     * @param oldPath 原文件路径
     * @param newPath 目标文件路径
     */
    suspend fun copyFile(oldPath: String, newPath: String): Boolean {
        // The copy runs inside runOnIO and its Boolean is returned. isSuccess is set after the
        // existence check, so a missing source still returns true with nothing copied. Only
        // IOException is caught; other exceptions reach the caller. The target is truncated when
        // it is opened.
        return runOnIO {
            var isSuccess = false
            try {
                val oldFile = File(oldPath)
                if (oldFile.exists()) { //文件存在时
                    FileInputStream(oldPath).use { instream -> //读入原文件
                        FileOutputStream(newPath).use { fs ->
                            val buffer = ByteArray(1444)
                            var length: Int
                            while (instream.read(buffer).also { length = it } != -1) {
                                fs.write(buffer, 0, length)
                            }
                        }
                    }
                }
                isSuccess = true
            } catch (e: IOException) {
                e.printStackTrace()
            }
            isSuccess
        }
    }
    /**
     * The result of delete is ignored. A folder is removed only if it is empty.
     */
    fun deleteFile(filePath: String) {
        if (TextUtils.isEmpty(filePath)) {
            return
        }
        val file = File(filePath)
        if (file.exists()) {
            file.delete()
        }
    }

    /**
     * 获取文件扩展名
     *
     * @param tag e.g. /mnt/sdcard/file/a.txt  /mnt/sdcard/.../b.png
     * @return e.g. txt png
     */
    /** Whether [path] names an existing file (the ID-photo maker checks its download with it). */
    fun isFileExists(path: String?): Boolean = !path.isNullOrEmpty() && File(path).isFile

    /**
     * Returns the text after the last dot, case kept: a.tar.gz gives gz, A.PDF gives PDF, and a
     * name with no dot gives an empty string. A dot in a folder name counts too, so /x.y/file
     * gives y/file.
     */
    fun getExtension(tag: String?): String {
        if (tag == null) return ""
        val pos = tag.lastIndexOf(".")
        return if (pos >= 0) tag.substring(pos + 1) else ""
    }
    /**
     * 获取文件支持下载路径
     */
    fun getDownloadFilePath(url: String, fileName: String): String {
        // Calling getDownloadDirectory also creates that folder. The query and fragment are cut
        // off before the last segment is taken, so a/b/report.pdf?v=1 yields report.pdf and the
        // suffix .pdf. A segment with no dot gets .hdocr.
        val downloadDirectory = getDownloadDirectory()
        val lastSegment = url.substringBefore('?').substringBefore('#').substringAfterLast('/')
        val index = lastSegment.lastIndexOf(".")
        val suffix = if (index == -1) ".hdocr" else lastSegment.substring(index)
        // A non-empty fileName is joined with the URL's suffix; an empty one is replaced by a
        // timestamp from DATE_FORMAT.
        val saveName = if (!TextUtils.isEmpty(fileName)) "$fileName${suffix}" else DATE_FORMAT.format(
            System.currentTimeMillis()) + suffix
        val filePath = downloadDirectory.absolutePath + "/" + saveName
        return filePath
    }

    /**
     * 重命名文件，如"a.jpg" -> "b.jpg"
     *
     * @param filePath
     * @param fileName
     */
    fun renameFile(filePath: String, fileName: String): String {
        // The file keeps its folder and only its name changes. A missing path, a folder, or a
        // failed renameTo all give an empty string.
        if (TextUtils.isEmpty(filePath)) return ""
        val file = File(filePath)
        if (file.exists() && file.isFile()) {
            val newFile = File(file.parent, fileName)
            return if (file.renameTo(newFile)) newFile.absolutePath else ""
        }
        return ""
    }
    /**
     * 判断是不是Excel 文件
     * @param path
     * @return
     */
    /** Whether the file is a PowerPoint file (ppt, pptx). */
    fun isPptFile(path: String): Boolean = getExtension(path).let { it == RCFileType.PPT.suffix || it == RCFileType.PPTX.suffix }

    /**
     * getExtension keeps case, so these compare the raw extension with RCFileType suffixes
     * exactly; an upper-case extension matches only if the suffix is upper case too.
     */
    fun isExcelFile(path: String): Boolean {
        val extension = getExtension(path)
        return extension == RCFileType.XLSX.suffix
                || extension == RCFileType.XLS.suffix
                || extension == RCFileType.XLA.suffix
                || extension == RCFileType.XLT.suffix
    }
    /**
     * 判断是否是PPT文件
     *
     * @param path
     * @return
     */
    fun isPowerPointFile(path: String): Boolean {
        val extension = getExtension(path)
        // Covers more suffixes than isPptFile, which accepts only PPT and PPTX.
        return extension == RCFileType.PPTX.suffix
                || extension == RCFileType.PPT.suffix
                || extension == RCFileType.POT.suffix
                || extension == RCFileType.PPS.suffix
                || extension == RCFileType.PPA.suffix
    }

    /**
     * Locale.ROOT keeps lowercasing the same in every locale: IMG.JPG gives jpg.
     */
    fun getLowerCaseExtension(path: String): String {
        var type: String = ""
        val index: Int = path.lastIndexOf(".")
        if (index >= 0) {
            type = path.substring(index + 1).lowercase(Locale.ROOT)
        }
        return type
    }
    /**
     * 判断文件是不是 Word
     *
     * @param path
     * @return true
     * 是；false 不是
     */
    fun isWordFile(path: String): Boolean {
        val extension = getExtension(path)
        return extension == RCFileType.DOC.suffix || extension == RCFileType.DOCX.suffix
                || extension == RCFileType.DOT.suffix
    }

    /**
     * 判断文件是不是 PDF
     *
     * @param path
     * @return true
     * 是；false 不是
     */
    fun isPdfFile(path: String): Boolean {
        val extension = getExtension(path)
        return extension == RCFileType.PDF.suffix
    }
    /**
     * 判断文件是不是 TXT
     *
     * @param path
     * @return true
     * 是；false 不是
     */
    fun isTextFile(path: String): Boolean {
        val extension = getExtension(path)
        return extension == RCFileType.TXT.suffix
    }

    fun getWavPath(fileName: String?): String? {
        // A null name throws NullPointerException. The suffix is added only when missing, so rec
        // and rec.wav both give wav/rec.wav.
        var fileNameTemp: String = fileName ?: throw NullPointerException("fileName can't be null")
        if (!fileNameTemp.endsWith(".wav")) {
            fileNameTemp += ".wav"
        }
        val wavDir = getFilesDirectory()
        val dirFile = File(wavDir, "//wav/")
        if (!dirFile.exists()) {
            dirFile.mkdirs()
        }
        return File(dirFile, fileNameTemp).absolutePath
    }
    fun getPcmPath(fileName: String?): String {
        // Same rules as getWavPath, in a pcm folder.
        var fileNameTemp: String = fileName ?: throw NullPointerException("fileName can't be null")
        if (!fileNameTemp.endsWith(".pcm")) {
            fileNameTemp += ".pcm"
        }
        val wavDir = getFilesDirectory()
        val dirFile = File(wavDir, "//pcm/")
        if (!dirFile.exists()) {
            dirFile.mkdirs()
        }
        return File(dirFile, fileNameTemp).absolutePath
    }

    /**
     * 获取压缩目录
     */
    fun getMediaCompressOutPut(): File {
        // The target of createRandomJpgPath and of named compressBitmap calls.
        val file = File(getFilesDirectory(), "//HDOCRFiles/Compress")
        if (!file.exists()) {
            file.mkdirs()
        }
        return file
    }

    fun getLibSoPath(): String {
        val filePath = getFilesDirectory()
        // Like getCacheSubDirectory, the leading slash still resolves under the root.
        val soPathDir = File(filePath, "/lib_so")
        if (!soPathDir.exists()) {
            soPathDir.mkdirs()
        }
        return soPathDir.getAbsolutePath()
    }

    /** The folder of the spoken translations' audio files; made when missing. */
    fun getAudioDir(): File = File(getFilesDirectory(), "//HDOCRFiles/Audio").apply { if (!exists()) mkdirs() }

    /** The folder of the media the app writes out: the camera's shots ([getOcrCameraDirectory], where the OCR camera saves them). */
    fun getMediaOutput(): File = getOcrCameraDirectory()

    /** The folder of the images a job keeps (measured, counted): where [compressBitmap] writes a named image. */
    fun getImageDir(): File = getMediaCompressOutPut()

    /**
     * 获取客户端拍照录像的路径
     */
    fun getOcrCameraDirectory(): File {
        val directory =
            File(getFilesDirectory(), "//HDOCRFiles/OcrCamera")
        if (!directory.exists()) {
            directory.mkdirs()
        }
        return directory
    }
    /**
     * Reading stops at the first read that returns 0 or less. Bytes are decoded as UTF-8. Any
     * exception returns an empty string, so a failed read looks the same as an empty file.
     */
    fun readFileToString(filename: String): String {
        return try {
            val res = ByteArrayOutputStream()
            FileInputStream(filename).use { fin ->
                val buf = ByteArray(1024)
                var len = fin.read(buf)
                while (len > 0) {
                    res.write(buf, 0, len)
                    len = fin.read(buf)
                }
            }
            String(res.toByteArray(), Charsets.UTF_8)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * A null value throws NullPointerException. An empty string returns true because the loop
     * never runs.
     */
    fun isBlankString(value: String?): Boolean {
        val length = value!!.length
        for (i in 0 until length) {
            if (Character.isWhitespace(value[i]).not()) return false
        }
        return true
    }

    /**
     * 从一个路径获取文件名称
     */
    fun getFileNameFromPath(path: String): String {
        // The name is everything after the last separator; for a path ending in a separator it is
        // the last non-empty segment.
        try {
            return File(path).name
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return ""
    }
    /**************************工作在IO线程***************************/
    /**
     * use runOnIO to write file.
     * @param text 文本内容
     * @param append true-文件尾部追加，false-覆盖写
     */
    suspend fun write(file: File, text: String, append: Boolean): Boolean {
        //确保文本有内容
        val textTemp = if (TextUtils.isEmpty(text)) " " else text
        // Empty text is replaced by one space, so a successful call always writes at least one
        // byte. Errors while creating the file are only printed, and the write below is still
        // tried.
        return runOnIO {
            //确保文件存在
            if (!file.exists()) {
                try {
                    //文件路径存在性判断
                    if (!file.exists()) {
                        val parent = file.parentFile
                        if (!parent.exists()) {
                            parent.mkdirs()
                        }
                        if (!file.exists()) {
                            file.createNewFile()
                        }
                    }
                } catch (ee: java.lang.Exception) {
                    ee.printStackTrace()
                }
            }
            //写文件
            var fos: FileOutputStream? = null
            var written = false
            try {
                // append true adds to the end of the file; false truncates it first. toByteArray
                // encodes as UTF-8.
                fos = FileOutputStream(file, append)
                fos.write(textTemp.toByteArray())
                fos.flush()
                written = true
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            } finally {
                try {
                    fos?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            // The result is false when the write fails. Write errors are also printed.
            written
        }
    }

    /**
     * 流转String
     */
    @Throws(IOException::class)
    fun readStreamToString(inputStream: InputStream): String {
        // The caller owns the stream and must close it. The bytes are decoded with the platform
        // default charset, which is UTF-8 on Android.
        val byteOut = ByteArrayOutputStream()
        val buf = ByteArray(4096)
        while (true) {
            val len = inputStream.read(buf)
            if (len <= 0) break
            byteOut.write(buf, 0, len)
        }
        val resultStr = String(byteOut.toByteArray(), Charset.defaultCharset())
        return resultStr
    }

    fun getShareDirectory(): File {
        // A new UUID folder is made on every call, so two share paths never share a folder.
        val file = File(getFilesDirectory(), "//HDOCRFiles/Share/" + UUID.randomUUID())
        if (!file.exists()) {
            file.mkdirs()
        }
        val shareDirPath: String = file.absolutePath
        return file
    }

    fun copyAssetToFile(context: Context, assetFile: String, path: String) {
        val file: File = File(path)
        // Any existing file, even an empty one, stops the copy; copyAssetIfMissing instead
        // re-copies over an empty file.
        if (file.exists()) {
            return
        }
        var out: FileOutputStream? = null
        var `in`: InputStream? = null
        try {
            out = FileOutputStream(path)
            `in` = context.assets.open(assetFile)
            val buf = ByteArray(1024)
            var len = `in`.read(buf)
            while (len > 0) {
                out.write(buf, 0, len)
                len = `in`.read(buf)
            }
            out.flush()
            `in`.close()
            out.close()
        } catch (e: IOException) {
            // An IOException removes the partly written file, so the next call tries again. The
            // streams are closed again in finally, which does no harm.
            e.printStackTrace()
            file.delete()
        } finally {
            try {
                `in`?.close()
            } catch (e1: IOException) {
                e1.printStackTrace()
            }
            try {
                out?.close()
            } catch (e1: IOException) {
                e1.printStackTrace()
            }
        }
    }

    /**
     * The app's internal cache, which the system may clear when storage runs low.
     */
    fun getCacheDirectory(): File {
        val cacheDir: File = ContextProvider.getContext().cacheDir
        return cacheDir
    }

    /**
     * 根据assets中的文件，生成内部文件
     */
    fun copyAssetIfMissing(am: AssetManager, assetFile: String, dstFile: String): Boolean {
        // An existing non-empty file counts as done, and nothing is copied.
        if (!TextUtils.isEmpty(dstFile)) {
            val dstF = File(dstFile)
            if (dstF.exists() && dstF.length() > 0) {
                return true
            }
        }
        if (TextUtils.isEmpty(dstFile)) {
            return false
        }
        var out: FileOutputStream? = null
        var dst: File? = null
        var `in`: InputStream? = null
        try {
            // The output is opened before the asset, and dst is set only after it opens. If the
            // output can't be created, nothing is deleted. A missing asset throws
            // FileNotFoundException, which deletes the empty target and returns false.
            out = FileOutputStream(dstFile)
            dst = File(dstFile)
            val buf = ByteArray(1024)
            `in` = am.open(assetFile)
            var len = `in`.read(buf)
            while (len != -1) {
                out.write(buf, 0, len)
                len = `in`.read(buf)
            }
            out.flush()
            out.close()
            `in`.close()
            return true
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            if (dst != null && dst.exists()) {
                dst.delete()
            }
            return false
        } catch (e: IOException) {
            e.printStackTrace()
            if (dst != null && dst.exists()) {
                dst.delete()
            }
            return false
        } catch (e: Exception) {
            // Exceptions other than IOException are only printed, and the method then reaches the
            // final return true.
            e.printStackTrace()
        } finally {
            try {
                `in`?.close()
            } catch (e1: IOException) {
                e1.printStackTrace()
            }
            if (out != null) {
                try {
                    out.close()
                } catch (e1: IOException) {
                    e1.printStackTrace()
                }
            }
        }
        return true
    }
    @Synchronized
    fun formatFileSize(fileS: Long): String {
        // Steps are powers of 1024: 1536 gives 1.50 KB, and 1023 gives 1023 b. The largest
        // product, 1024 cubed, still fits in an Int. String.format uses the default locale, so the
        // decimal mark can be a comma.
        return if (fileS >= 1024 * 1024 * 1024) {
            String.format("%.2f", fileS.toDouble() / (1024 * 1024 * 1024)) + " G"
        } else if (fileS >= 1024 * 1024) {
            String.format("%.2f", fileS.toDouble() / (1024 * 1024)) + " MB"
        } else if (fileS >= 1024) {
            String.format("%.2f", fileS.toDouble() / (1024)) + " KB"
        } else {
            "$fileS b"
        }
    }
    fun createImageFilePath(imageType: String): String {
        val dst = File(getDcimDirectory())
        // mkdir creates only the last folder, so it succeeds only when DCIM already exists. A type
        // of PNG gives a UUID.png name.
        if (!dst.exists()) dst.mkdir()
        return "${dst.absolutePath}${File.separator}${UUID.randomUUID()}.${imageType.lowercase(Locale.ROOT)}"
    }

    fun copyUriToFile(context: Context, uri: Uri, destFile: String) {
        try {
            // The source is opened read-only through the content resolver, and a null descriptor
            // skips the copy. The destination is overwritten. An IOException, including
            // FileNotFoundException from openFileDescriptor, is logged, and the caller is not
            // told.
            val parcelFileDescriptor = context.contentResolver.openFileDescriptor(uri, "r")
            if (parcelFileDescriptor != null) {
                parcelFileDescriptor.use { pfd ->
                    val fd = pfd.fileDescriptor
                    FileInputStream(fd).use { inputStream ->
                        FileOutputStream(File(destFile), false).use { outputStream ->
                            val buf = ByteArray(1024)
                            var len: Int = 0
                            while ((inputStream.read(buf).also { l -> len = l }) > 0) {
                                outputStream.write(buf, 0, len)
                            }
                            outputStream.flush()
                        }
                    }
                }
            }
        } catch (e: IOException) {
            Timber.e(e)
        }
    }
}
