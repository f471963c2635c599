package app.analytics

import java.io.InputStream

/**
 * Reads the text files of a photo-translation result (original and translated text).
 */
object StreamTextReader {
    /** The whole stream as UTF-8 text; the stream is closed afterwards. */
    @JvmStatic
    fun readText(input: InputStream): String = input.use { it.readBytes().toString(Charsets.UTF_8) }
}
