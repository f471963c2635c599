/*
 * Draws outlined text. A second AppCompatTextView with a black, stroke-only paint draws the same
 * text onto the canvas before the normal fill pass. The outer view passes its layout params,
 * measure specs and layout bounds on to the inner view, and copies its text over during onMeasure,
 * so the outline follows the displayed text. Gravity, text size, typeface and padding are copied
 * only in the constructors, so later changes to these on the outer view do not reach the outline.
 */
package com.elretra.cameratranslator.utils.filter

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.text.TextPaint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView

class StrokeTextView : AppCompatTextView {
    /**
     * This view is never added to a parent; it is measured, laid out and drawn by hand from the
     * outer view's callbacks.
     */
    private val strokeTextView: AppCompatTextView

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        strokeTextView = AppCompatTextView(getContext())
        val tp: TextPaint = strokeTextView.getPaint()
        tp.strokeWidth = 3f // 描边宽度
        tp.style = Paint.Style.STROKE // 对文字只描边
        strokeTextView.setTextColor(Color.parseColor("#000000")) // 描边颜色
        strokeTextView.setGravity(getGravity())
        strokeTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getTextSize())
        strokeTextView.setTypeface(getTypeface())
        strokeTextView.setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), getPaddingBottom())
    }

    override fun onDraw(canvas: Canvas) {
        strokeTextView.draw(canvas) // 先画stroke的内容

        // stroke的内容要完全覆盖原来的内容
        super.onDraw(canvas)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Giving the inner view the same size as the outer one lines up its gravity and padding
        // with the filled text.
        strokeTextView.layout(left, top, right, bottom)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // 如果text改变了，重新调用发生改变
        if (strokeTextView.getText() == null || strokeTextView.getText() != getText()) {
            strokeTextView.setText(getText())
            postInvalidate()
        }
        strokeTextView.measure(widthMeasureSpec, heightMeasureSpec)
    }

    public override fun setLayoutParams(params: ViewGroup.LayoutParams) {
        super.setLayoutParams(params)
        strokeTextView.setLayoutParams(params)
    }

    /**
     * This repeats the two-argument constructor's setup, so any change to the outline paint must
     * be made in both.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        strokeTextView = AppCompatTextView(getContext())
        val tp: TextPaint = strokeTextView.getPaint()
        tp.strokeWidth = 3f // 描边宽度
        tp.style = Paint.Style.STROKE // 对文字只描边
        strokeTextView.setTextColor(Color.parseColor("#000000")) // 描边颜色
        strokeTextView.setGravity(getGravity())
        strokeTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getTextSize())
        strokeTextView.setTypeface(getTypeface())
        strokeTextView.setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(), getPaddingBottom())
    }
}
