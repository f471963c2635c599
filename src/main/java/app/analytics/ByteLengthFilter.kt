/*
 * Keeps a text field within 1200 bytes of UTF-8. The filter adds up the bytes of the inserted
 * range and of the existing text that survives the edit. It then accepts the insertion (null),
 * rejects it (empty string) or cuts it down so the result fits.
 */
package app.analytics

import android.text.InputFilter
import android.text.Spanned

class ByteLengthFilter : InputFilter {

    // the limit is fixed at 1200 bytes; the argument is not used
    constructor(maxByte: Int)

    // characters are counted by their UTF-8 length: 1, 2 or 3 bytes
    override fun filter(
        source: CharSequence, start: Int, end: Int, dest: Spanned,
        dstart: Int, dend: Int
    ): CharSequence? {
        var newByteLength = 0
        for (i in start until end) {
            val c = source[i]
            newByteLength += if (c < '\u0080') 1 else if (c < '\u0800') 2 else 3
        }
        // Only characters outside dstart..dend count, because the edit replaces the ones inside
        // that range.
        var origByteLength = 0
        for (i in dest.indices) {
            if (i < dstart || i >= dend) {
                val c = dest[i]
                origByteLength += if (c < '\u0080') 1 else if (c < '\u0800') 2 else 3
            }
        }
        // Remaining budget: for example, 1190 kept bytes leave 10, so inserting four CJK
        // characters (12 bytes) keeps only the first three (9 bytes).
        val maxByte = 1200 - origByteLength
        if (maxByte <= 0) {
            return ""
        }
        if (maxByte >= newByteLength) {
            return null
        }
        // Copies the longest prefix of source that fits; the first character that would overflow
        // the budget ends the copy.
        var realEnd = start
        var readInt = 0
        while (readInt < maxByte && realEnd < end) {
            val c = source[realEnd]
            val b = if (c < '\u0080') 1 else if (c < '\u0800') 2 else 3
            if (b + readInt <= maxByte) {
                readInt += b
                realEnd++
            } else {
                break
            }
        }
        return source.subSequence(start, realEnd)
    }
}
