package app.analytics

import java.io.InputStream
import java.io.OutputStream

/**
 * Reads the text files of a photo-translation result (original and translated text).
 */
object StreamTextReader {
    /** The whole stream as UTF-8 text; the stream is closed afterwards. */
    @JvmStatic
    fun readText(input: InputStream): String = input.use { it.readBytes().toString(Charsets.UTF_8) }

    /** Writes [text] (nothing for null) as UTF-8 to [output] and closes it. */
    @JvmStatic
    fun write(text: String?, output: OutputStream) {
        output.use { it.write((text ?: "").toByteArray(Charsets.UTF_8)) }
    }

    /** The text shared from a translation result: the original, a blank line, the translation. */
    @JvmStatic
    fun joinForShare(origin: String, result: String): String =
        listOf(origin.trim(), result.trim()).filter { it.isNotEmpty() }.joinToString("\n\n")
}
