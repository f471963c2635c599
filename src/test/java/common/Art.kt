package common

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.core.graphics.ColorUtils
import org.robolectric.Shadows.shadowOf

/**
 * How a placeholder drawable looks (Robolectric draws nothing, so its values stand for the look):
 * a shape's kind, fill, stroke and size, or a plain colour. Two states that must be told apart give two looks.
 */
fun look(d: Drawable?): String = when (d) {
    is GradientDrawable -> "shape ${d.shape} fill ${Integer.toHexString(fill(d))} " +
        "stroke ${shadowOf(d).strokeWidth} ${Integer.toHexString(shadowOf(d).strokeColor)} size ${d.intrinsicWidth}x${d.intrinsicHeight}"
    is ColorDrawable -> "colour ${Integer.toHexString(d.color)}"
    else -> d.toString()
}

/** A placeholder's fill colour (its current state's, for a state list). */
fun fill(d: Drawable?): Int = when (val c = d?.current) {
    is GradientDrawable -> c.color?.getColorForState(c.state, c.color!!.defaultColor) ?: Color.TRANSPARENT
    is ColorDrawable -> c.color
    else -> Color.TRANSPARENT
}

/** The colour a view sits on: the fills of its and its parents' backgrounds laid over each other, up to an opaque one (else the light theme's white). */
fun backdrop(v: View?): Int {
    val fills = generateSequence(v) { it.parent as? View }.map { fill(it.background) }.filter { Color.alpha(it) > 0 }.toList()
    val opaque = fills.indexOfFirst { Color.alpha(it) == 255 }
    return (if (opaque < 0) fills + Color.WHITE else fills.subList(0, opaque + 1)).reduceRight { over, under -> ColorUtils.compositeColors(over, under) }
}

/** The contrast ratio of a colour laid over an opaque one (1 = the same, 21 = black on white). */
fun contrast(front: Int, back: Int): Double = ColorUtils.calculateContrast(ColorUtils.compositeColors(front, back), back)
