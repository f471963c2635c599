/*
 * Draws a span's text over a filled rectangle with a line along the rectangle's lower edge, and
 * reports the text's width as the span's size. The box height is fixed once from the constructor's
 * textSize, while widths come from the paint passed to draw and getSize.
 */
package app.ui.span

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.style.ReplacementSpan
import common.util.text.size.toIntWidth

/**
 * 高亮文本跨度：为文本绘制背景与高亮色，并支持测量宽度
 */
public class HighlightSpan(
    val backgroundColor: Int,
    val underlineColor: Int,
    textSize: Float
) : ReplacementSpan() {
    /**
     * Set in init and read by draw as the box height.
     */
    var textHeight: Int = 0

    init {
        // paint是临时变量，只用于计算文字高度
        val paint = Paint()
        paint.textSize = textSize
        val fontMetrics = paint.fontMetrics
        // top is negative, so descent minus top is the full height; for example, top -20.3 and
        // descent 5.1 give 25.4, which is rounded up to 26.
        textHeight = Math.ceil(fontMetrics.descent.toDouble() - fontMetrics.top).toInt()
    }

    override fun draw(
        canvas: Canvas, //用来绘制
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,  //起始位置
        top: Int, // y轴 开始位置, 这个是包括ascent
        y: Int, // y轴 baseline 位置, 这个一般是文字baseline位置
        bottom: Int, // 这个是包括descent
        paint: Paint //画笔
    ) {
        // Saved so the text is drawn in the paint's own colour after the two colour changes.
        var oldColor = paint.color


        // 绘制背景
        val rectF = RectF(
            x,
            (top).toFloat(),
            x + paint.measureText(text, start, end),
            (top + textHeight).toFloat()
        )
        paint.color = backgroundColor
        canvas.drawRect(rectF, paint)

        // 绘制底边
        paint.color = underlineColor
        canvas.drawLine(
            x,
            (top + textHeight).toFloat(),
            x + paint.measureText(text, start, end),
            (top + textHeight).toFloat(),
            paint
        )
        //绘制文字
        paint.color = oldColor
        canvas.drawText(text, start, end, x, y.toFloat(), paint)

    }

    /**
     * fm is left untouched, so the line keeps the font metrics the layout gave it.
     */
    override fun getSize(
        paint: Paint,
        text: CharSequence,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        //返回文字宽度
        return toIntWidth(paint.measureText(text, start, end))
    }


}
