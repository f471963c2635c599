package com.elretra.cameratranslator.utils

import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import java.io.File

/**
 * Finds the device's files of one category: the MediaStore query, the app's output folders, the
 * import folder and two chat apps' download folders (the members live in LocalFileLoaderGet*.kt).
 */
object LocalFileLoader {

    /** The file name endings each category lists (lower case, matched without regard to case). */
    enum class CategoryFormat(vararg val format: String) {
        PDF("pdf"),
        WORD("doc", "docx"),
        PPT("ppt", "pptx"),
        EXCEL("xls", "xlsx"),
        TXT("txt"),
        AUDIO("mp3", "wav", "amr", "wma", "ogg", "aac", "flac", "m4a"),
        DOCUMENT_TRANSLATE("pdf", "doc", "docx", "ppt", "pptx", "xls", "xlsx", "txt"),
    }

    val filesUri: Uri = MediaStore.Files.getContentUri("external")

    val projection = arrayOf(
        MediaStore.Files.FileColumns._ID,
        MediaStore.Files.FileColumns.TITLE,
        MediaStore.Files.FileColumns.DATA,
        MediaStore.Files.FileColumns.SIZE,
        MediaStore.Files.FileColumns.DATE_MODIFIED,
        MediaStore.Files.FileColumns.MIME_TYPE,
    )

    /** One listed file; two entries are the same file when their paths are equal. */
    class FileInfo {
        @JvmField var name: String = ""
        @JvmField var path: String = ""
        @JvmField var uri: Uri? = null
        @JvmField var size: Long = 0L
        @JvmField var sizeText: String = ""
        @JvmField var dateTime: String = ""
        @JvmField var dateYmd: String = ""
        @JvmField var modifiedTime: Long = 0L
        @JvmField var extension: String = ""
        @JvmField var mimeType: String? = null

        val time: Long get() = modifiedTime

        fun setName(name: String?) {
            this.name = name ?: ""
        }

        override fun equals(other: Any?) = other is FileInfo && other.path == path
        override fun hashCode() = path.hashCode()
    }

    /** The files directly in [directory] whose names end with one of [extensions]. */
    fun scanDirectory(directory: String, extensions: List<String>): List<FileInfo> {
        val files = File(directory).listFiles() ?: return emptyList()
        return files.filter { file ->
            file.isFile && extensions.any { file.name.endsWith(".$it", ignoreCase = true) }
        }.map { file ->
            FileInfo().apply {
                setName(file.name)
                path = file.absolutePath
                size = file.length()
                modifiedTime = file.lastModified()
                dateTime = DateUtils.formatYmdnm(modifiedTime)
                dateYmd = DateUtils.formatYmd(modifiedTime)
                sizeText = FileUtils.formatFileSize(size)
                extension = FileUtils.getExtension(path)
            }
        }
    }

    /** [scanDirectory] on a folder given relative to the external storage root. */
    fun listExternalFiles(relativePath: String, extensions: List<String>): List<FileInfo> =
        scanDirectory(Environment.getExternalStorageDirectory().absolutePath + relativePath, extensions)
}
