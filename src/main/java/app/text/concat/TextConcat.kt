package app.text.concat

import java.io.File

/** Text and file helpers of the photo translation's progress and result. */
object TextConcat {
    /** A builder that starts with [prefix]. */
    @JvmStatic
    fun newBuilder(prefix: String): StringBuilder = StringBuilder(prefix)

    @JvmStatic
    fun fileExists(path: String): Boolean = File(path).exists()
}
