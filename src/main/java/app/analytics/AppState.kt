/*
 * Turns a correction response into highlighted text: positioned debug entries of every category
 * are gathered, sorted by position, and each becomes a HighlightSpan over either the original text
 * or the concatenated corrected text. In corrected mode a running offset shifts positions by the
 * length changes of earlier corrections. A response without textlist yields null.
 */
package app.analytics

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import app.ui.span.HighlightSpan
import com.elretra.cameratranslator.model.bean.RCCorrectionResponse
import java.util.HashMap
import java.util.TreeMap

fun buildCorrectionSpans(
    origin: String,
    correctionResponse: RCCorrectionResponse,
    highlightSize: Float,
    isCorrected: Boolean
): SpannableStringBuilder? {
    if (correctionResponse.textlist != null) {
        val itemText = if (isCorrected) {
            joinItemText(correctionResponse)
        } else {
            origin
        }
        val spannableStringBuilder = SpannableStringBuilder(itemText)
        // Keyed by the position in item[0]; an entry at a position already seen replaces the
        // earlier one, so the category collected last wins.
        var map = HashMap<Double, List<Any>>()

        correctionResponse.textlist.forEach { textList ->
            textList.debuglist?.let { debugList ->
                collectDebugItems(map, debugList.char)
                collectDebugItems(map, debugList.word)
                collectDebugItems(map, debugList.redund)
                collectDebugItems(map, debugList.miss)
                collectDebugItems(map, debugList.order)
                collectDebugItems(map, debugList.dapei)
                collectDebugItems(map, debugList.punc)
                collectDebugItems(map, debugList.idm)
                collectDebugItems(map, debugList.org)
                collectDebugItems(map, debugList.leader)
                collectDebugItems(map, debugList.number)
            }
        }

        // Sorting by position is what makes the running offset valid, since each shift must come
        // only from corrections before it.
        val treeMap = TreeMap<Double, List<Any>>(map)

        // An exception stops the loop; spans set before it stay and the builder is still returned.
        try {
            val light = if (isCorrected) {
                Color.parseColor("#336DD400")
            } else {
                Color.parseColor("#33FF3B30")
            }
            val colorDark = if (isCorrected) {
                Color.parseColor("#6DD400")
            } else {
                Color.parseColor("#FF3B30")
            }

            // shift of later positions caused by earlier corrections in the corrected text
            var offset = 0
            treeMap.forEach { (key, value) ->
                if (value.size == 4) {
                    val oldWord = value[1] as String
                    val correctionWord = value[2] as String
                    // Example: a correction at 0 turning "a" into "an" adds 1 to offset, so a
                    // later entry keyed 5 starts at 6 in the corrected text.
                    val correctionBegin = if (isCorrected) {
                        key + offset
                    } else {
                        key
                    }
                    val correctionEnd = correctionBegin + if (isCorrected) correctionWord.length else oldWord.length
                    offset += correctionWord.length - oldWord.length

                    // An empty correction word would give a zero-length span in corrected text, so
                    // none is set.
                    if (!(isCorrected && correctionWord.isEmpty())) {
                        spannableStringBuilder.setSpan(
                            HighlightSpan(light, colorDark, highlightSize),
                            correctionBegin.toInt(),
                            correctionEnd.toInt(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                }
            }
        } catch (e: Exception) {
            e.toString()
        }

        return spannableStringBuilder
    } else {
        return null
    }
}

/**
 * Concatenates itemtext of every textlist entry in order; a null textlist gives an empty string.
 */
fun joinItemText(correctionResponse: RCCorrectionResponse): String {
    val sb = StringBuilder()
    correctionResponse.textlist?.forEach { text ->
        sb.append(text.itemtext)
    }
    return sb.toString()
}

/**
 * Only 4-element items are kept; item[0] must be a Double or the cast throws.
 */
fun collectDebugItems(map: HashMap<Double, List<Any>>, list: List<List<Any>>?) {
    list?.forEach { item ->
        if (item.size == 4) {
            val position = item[0] as Double
            map[position] = item
        }
    }
}
