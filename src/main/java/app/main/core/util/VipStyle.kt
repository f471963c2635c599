package app.main.core.util

import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.Typeface
import android.widget.TextView

/**
 * Draws the text in the VIP gold (a left-to-right gradient), bold.
 */
fun TextView.applyVipStyle() {
    val width = paint.measureText(text.toString()).coerceAtLeast(1f)
    paint.shader = LinearGradient(0f, 0f, width, 0f, 0xFFE0A052.toInt(), 0xFFB8742A.toInt(), Shader.TileMode.CLAMP)
    setTypeface(typeface, Typeface.BOLD)
    invalidate()
}
