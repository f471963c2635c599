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

/** The colour a view sits on: the nearest background with a fill among it and its parents, else the light theme's white. */
fun backdrop(v: View?): Int = generateSequence(v) { it.parent as? View }
    .map { fill(it.background) }.firstOrNull { Color.alpha(it) > 0 }
    ?.let { ColorUtils.compositeColors(it, Color.WHITE) } ?: Color.WHITE

/** The contrast ratio of a colour laid over an opaque one (1 = the same, 21 = black on white). */
fun contrast(front: Int, back: Int): Double = ColorUtils.calculateContrast(ColorUtils.compositeColors(front, back), back)
