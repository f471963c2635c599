package app.trans.core.permission

import java.io.File

/** Deletes a temporary file (a photo kept only while it is compressed). */
object TempFileCleaner {
    @JvmStatic
    fun deleteFile(path: String) {
        val file = File(path)
        if (file.isFile) {
            file.delete()
        }
    }
}
