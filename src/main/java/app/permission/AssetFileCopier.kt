package app.permission

import android.content.res.AssetManager
import android.text.TextUtils
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream

object AssetFileCopier {
    /**
     * 将 assets 中的文件复制到 dstFile，目标文件已存在且非空时直接返回 true
     */
    fun copyAsset(am: AssetManager, assetFile: String, dstFile: String): Boolean {
        if (!TextUtils.isEmpty(dstFile)) {
            val file = File(dstFile)
            // An existing non-empty destination counts as already copied; its content is never
            // compared with the asset.
            if (file.exists() && file.length() > 0) {
                return true
            }
        }
        // Also reached when the destination is missing or empty, so only an empty path fails here.
        if (TextUtils.isEmpty(dstFile)) {
            return false
        }
        var out: OutputStream? = null
        out = try {
            FileOutputStream(dstFile)
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            return false
        } catch (e: Exception) {
            e.printStackTrace()
            return true
        }
        var fileTo: File? = null
        try {
            fileTo = File(dstFile)
            // Copies in 1 KB chunks so a large asset is never held in memory whole.
            val buffer = ByteArray(1024)
            val `in` = am.open(assetFile)
            var count = 0
            while (`in`.read(buffer).also { count = it } != -1) {
                out.write(buffer, 0, count)
            }
            out.flush()
            out.close()
            `in`.close()
        } catch (e: IOException) {
            e.printStackTrace()
            // The partial file is removed, because a non-empty leftover would pass the existence
            // check above as a finished copy.
            if (null != fileTo && fileTo.exists()) {
                fileTo.delete()
            }
            try {
                out.close()
            } catch (ex: IOException) {
                ex.printStackTrace()
            }
            return false
        } catch (e: Exception) {
            e.printStackTrace()
            try {
                out.close()
            } catch (ex: IOException) {
                ex.printStackTrace()
            }
            return true
        } catch (e: Throwable) {
            try {
                out.close()
            } catch (ex: IOException) {
                ex.printStackTrace()
            }
            // Errors that are not Exceptions are rethrown after the stream is closed.
            throw e
        }


        try {
            out.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return true
    }
}
