package common

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import androidx.core.graphics.ColorUtils

/**
 * How a placeholder drawable looks (Robolectric draws nothing, so its values stand for the look):
 * a shape's kind, fill, stroke and size, or a plain colour. Two states that must be told apart give two looks.
 */
fun look(d: Drawable?): String = when (d) {
    is GradientDrawable -> "shape ${d.shape} fill ${Integer.toHexString(fill(d))} " +
        "${stroke(d)} size ${d.intrinsicWidth}x${d.intrinsicHeight}"
    is ColorDrawable -> "colour ${Integer.toHexString(d.color)}"
    // A vector picture is told apart by the resource it was drawn from (one shared state per resource).
    is android.graphics.drawable.VectorDrawable -> "vector vs${Integer.toHexString(System.identityHashCode(d.constantState))} size ${d.intrinsicWidth}x${d.intrinsicHeight}"
    else -> d.toString()
}

/** A shape's ring, read from its state (a copy the view mutated for a tint or an alpha keeps it there, not in the shadow). */
private fun stroke(d: GradientDrawable): String {
    val state = d.constantState!!
    fun field(name: String) = state.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(state)
    val width = field("mStrokeWidth") as Int
    val colour = field("mStrokeColors") as android.content.res.ColorStateList?
    return if (width <= 0 || colour == null) "stroke 0 0" else "stroke $width ${Integer.toHexString(colour.defaultColor)}"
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

/** Whether a colour reads on what [on] sits on ([backdrop]): a contrast of 2 or more (below, a label or mark is lost there). */
fun readsOn(front: Int, on: View): Boolean = contrast(front, backdrop(on)) >= 2

/** How an ImageView shows its picture: its drawable's look, drawn in the view's tint where it has one. */
fun look(v: ImageView): String {
    val tint = v.imageTintList ?: return look(v.drawable)
    val c = Integer.toHexString(tint.defaultColor)
    return look(v.drawable).replace(Regex("fill (?!0 )[0-9a-f]+"), "fill $c").replace(Regex("(stroke [1-9][0-9.]*) [0-9a-f]+"), "$1 $c")
}

/** Fails unless the buttons' looks are pairwise apart: not the same kind, size and ring in colours one can hardly tell apart (contrast < 1.5). */
fun assertLookApart(vararg v: ImageView) {
    val hex = Regex("\\b[0-9a-f]{6,8}\\b")
    fun colours(l: String) = hex.findAll(l).map { ColorUtils.compositeColors(it.value.toLong(16).toInt(), Color.WHITE) }.toList()
    val looks = v.map { look(it) }
    for (i in looks.indices) for (j in 0 until i) {
        val alike = looks[i].replace(hex, "#") == looks[j].replace(hex, "#") &&
            colours(looks[i]).zip(colours(looks[j])).all { (a, b) -> ColorUtils.calculateContrast(a, b) < 1.5 }
        org.junit.Assert.assertFalse(looks.joinToString("\n"), alike)
    }
}
