package app.main.core.util

import java.io.File

/**
 * Removes temporary files, such as the uncompressed copy of a photo once it is compressed.
 */
object FileDeleter {
    /** Deletes the file at [path] if it exists; returns whether it is gone. */
    @JvmStatic
    fun delete(path: String?): Boolean {
        if (path.isNullOrEmpty()) return false
        val file = File(path)
        return !file.exists() || file.delete()
    }
}
