/*
 * Turns a file on disk into a data URI string. encodeFile reads the whole file into memory,
 * Base64-encodes it, strips line breaks, and prefixes the header that mimeHeader picks from the
 * file's extension. mimeHeader works on the path string alone and can be called by itself; a
 * missing or unlisted extension falls back to the PNG header. Read failures in encodeFile give
 * null rather than an exception.
 */
package app.permission

import android.text.TextUtils
import android.util.Base64
import android.util.Log
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.util.Locale

object FileBase64Encoder {
    /**
     * 根据文件扩展名返回 Base64 数据头
     */
    fun mimeHeader(filePath: String): String {

        val realFile = File(filePath)
        val exampleName: String = realFile.name
        // Takes the text after the last dot, or an empty string if there is none: "photo.JPG"
        // gives "JPG", "README" gives "" (header stays PNG), and "backup.tar.gz" gives "gz", which
        // is unlisted and so also stays PNG.
        val suffix = exampleName.substringAfterLast('.', "")
        var header = "data:image/png;base64,"
        if (!TextUtils.isEmpty(suffix)) {
            // Lowercasing lets "JPG" or "Pdf" match the lowercase branches below.
            when (suffix.lowercase(Locale.getDefault())) {
                "jpg", "jpeg" -> header = "data:image/jpeg;base64,"
                "png" -> header = "data:image/png;base64,"
                "gif" -> header = "data:image/gif;base64,"
                "webp" -> header = "data:image/webp;base64,"
                "pdf" -> header = "data:application/pdf;base64,"
                "doc" -> header = "data:application/msword;base64,"
                "docx" -> header =
                    "data:application/vnd.openxmlformats-officedocument.wordprocessingml.document;base64,"
                "ppt" -> header = "data:application/vnd.ms-powerpoint;base64,"
                "pptx" -> header =
                    "data:application/vnd.openxmlformats-officedocument.presentationml.presentation;base64,"
                "xls" -> header = "data:application/vnd.ms-excel;base64,"
                "xlsx" -> header =
                    "data:application/vnd.openxmlformats-officedocument.spreadsheetml.sheet;base64,"
                "txt" -> header = "data:text/plain;base64,"
                "zip" -> header = "data:application/x-zip-compressed;base64,"
                "mp4" -> header = "data:video/mp4;base64,"
                "html" -> header = "data:text/html;base64,"
                "rtf" -> header = "data:application/msword;base64,"
            }
        }

        Log.e("getBase64Head", "$header")
        return header
        //没扩展名默认返回png
    }

    fun encodeFile(path: String?): String? {
        // 将文件转化为字节数组字符串，并对其进行Base64编码处理
        if (TextUtils.isEmpty(path)) {
            return null
        }
        var base64: String? = null
        var inStream: FileInputStream? = null
        try {
            inStream = FileInputStream(path)
            // The buffer is sized from available() and then filled by a single read call.
            val bytes = ByteArray(inStream.available())
            inStream.read(bytes)
            // Base64.DEFAULT wraps its output with line breaks, which is why they are stripped
            // further down.
            base64 = Base64.encodeToString(bytes, Base64.DEFAULT)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Closing is kept outside the read block so the stream is closed whether or not reading
        // threw.
        try {
            if (null != inStream) {
                inStream.close()
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        //Base64编码后的原文
        if (null != base64) {
            //去掉换行符和回车符
            base64 = base64.replace("\n", "").replace("\r", "")
        }
        // The path cannot be null here because null or empty paths returned earlier; for "a.pdf"
        // the result is "data:application/pdf;base64," followed by the encoded text.
        return if (null == base64) null else mimeHeader(path!!) + base64
    }
}
