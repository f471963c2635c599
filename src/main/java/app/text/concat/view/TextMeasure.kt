package app.text.concat.view

import android.view.View

/**
 * How far the language labels slide when the pair is swapped: each label travels its own width
 * and the switch button's between them (the name is the switch's, for the log of a missing view).
 */
object TextMeasure {
    /** The source label moving right over the switch: its width plus the switch's. */
    @JvmStatic
    fun switchDistance(switchView: View?, name: String, labelWidth: Int): Float =
        (labelWidth + width(switchView, name)).toFloat()

    /** The target label moving left over the switch: its (negative) width less the switch's. */
    @JvmStatic
    fun switchReturnDistance(switchView: View?, name: String, labelWidth: Int): Float =
        (labelWidth - width(switchView, name)).toFloat()

    private fun width(view: View?, name: String): Int {
        if (view == null) {
            android.util.Log.w("TextMeasure", "$name is missing")
            return 0
        }
        return view.width
    }
}
