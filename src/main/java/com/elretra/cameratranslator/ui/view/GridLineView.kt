/*
 * Draws a rule-of-thirds grid: two horizontal and two vertical white lines that split the view
 * into three equal rows and columns.
 */
package com.elretra.cameratranslator.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.elretra.cameratranslator.R

class GridLineView : View {
    /**
     * Lazy, so resources are read on first draw rather than during construction.
     */
    private val paintLazy = lazy {
        Paint().apply {
            color = Color.WHITE
            strokeWidth = resources.getDimension(R.dimen.dp_1)
        }
    }

    private val mPaint: Paint by paintLazy


    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    override fun onDraw(canvas: Canvas?) {
        // For example, a width of 300 gives dx 100, so i = 1 and 2 place the vertical lines at x
        // 100 and 200.
        val dx = measuredWidth * 1.0F / 3
        val dy = measuredHeight * 1.0F / 3
        for (i in 1 until 3) {
            canvas?.drawLine(0F, dy * i, measuredWidth.toFloat(), dy * i, mPaint)
        }
        for (i in 1 until 3) {
            canvas?.drawLine(dx * i, 0F, dx * i, measuredHeight.toFloat(), mPaint)
        }
    }
}
