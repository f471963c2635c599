/*
 * A PointF that can scale itself in place to unit length.
 */
package com.elretra.cameratranslator.ui.view.drag

import android.graphics.PointF

class Vector2D : PointF() {
    fun normalize() {
        var norm = Math.sqrt(y.toDouble() * y + x * x).toFloat()
        x /= norm
        y /= norm
    }
}
