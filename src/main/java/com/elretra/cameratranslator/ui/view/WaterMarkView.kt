/*
 * Draws a text watermark repeated over the whole view, rotated by a set angle. The init block
 * reads the starting text, color, alpha, size, row spacing and angle from the layout's styled
 * attributes. Each setter changes one field and calls invalidate so onDraw repaints; setWatermark
 * sets four fields at once. onMeasure records the view size, which onDraw uses as the bounds for
 * its rows of text.
 */
package com.elretra.cameratranslator.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import com.elretra.cameratranslator.R
import app.common.utils.ui.DimenUtils

class WaterMarkView(context: Context, attrs: AttributeSet?, defStyle: Int) : View(context, attrs, defStyle) {
    /**
     * Set only in onMeasure; while both are zero, the inner loop in onDraw draws nothing.
     */
    @JvmField var viewHeight = 0
    @JvmField var viewWidth = 0
    @JvmField var textColor: Int = Color.parseColor("#6b99b9")
    @JvmField var paint: Paint
    @JvmField var textSize: Float
    @JvmField var textAlpha: Int
    @JvmField var text: String
    @JvmField var distanceY: Float
    @JvmField var angle: Float
    public override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (TextUtils.isEmpty(text) || textSize == 0f || alpha <= 0 || alpha > 255) {
            return
        }
        paint.setColor(textColor)
        //设置画笔透明度
        paint.setAlpha(textAlpha)

        //设置画笔文字大小
        paint.setTextSize(textSize)
        //对画布进行状态存储
        canvas.save()
        //将画布逆时针旋转角度
        canvas.rotate(-angle)
        //文本宽度
        val textWidth: Float = paint.measureText(text)
        var count: Int = 0
        // For the default 30 degrees, the slope is about 0.577.
        val slope: Double = Math.tan((angle / 180.0f * Math.PI))
        var maxHeight: Int = viewHeight


        //循环对画布进行画文字
        var i: Float = -distanceY
        // Rows start one spacing above the top and run to two spacings past the bottom, so the
        // rotated rows reach past the edges.
        while (i <= viewHeight + distanceY * 2) {
            // Each row starts well to the left of the view, for example at about -1155 px for 30
            // degrees and a height of 1000.
            var x: Double = -slope * maxHeight * 2
            // Copies sit one text width apart, and odd rows shift by one text width, so the text
            // forms a staggered, checkerboard-like pattern.
            x += (textWidth * (count % 2)).toDouble()
            while (x < viewWidth) {
                canvas.drawText(text, x.toFloat(), i, paint)
                x += textWidth * 2
            }
            ++count
            i = i + distanceY
        }
        //恢复到之前存储的状态
        canvas.restore()
    }

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        viewWidth = View.MeasureSpec.getSize(widthMeasureSpec)
        viewHeight = View.MeasureSpec.getSize(heightMeasureSpec)
        setMeasuredDimension(viewWidth, viewHeight)
    }


    constructor(context: Context, attrs: AttributeSet?) : this(context = context, attrs = attrs, defStyle = 0)


    fun dpToPx(size: Float): Float {
        return DimenUtils.dp(size)
    }

    fun setDistanceY(distance: Float) {
        distanceY = distance
        invalidate()
    }

    fun setText(text: String) {
        this.text = text
        invalidate()
    }

    fun setText(resId: Int) {
        val text = resources.getString(resId)
        setText(text)
    }

    fun setTextAlpha(alpha: Float) {
        // A fraction of 0.3 gives 76.
        textAlpha = (255 * alpha).toInt()
        invalidate()
    }

    fun setTextColor(color: Int) {
        this.textColor = color
        invalidate()
    }

    fun setTextSize(size: Float) {
        // This setter takes dp, while the size read in init is already in pixels.
        this.textSize = dpToPx(size)
        invalidate()
    }

    fun setWatermark(text: String, alpha: Float, textSize: Float, textColor: Int) {
        this.text = text
        this.textAlpha = (255 * alpha).toInt()
        this.textSize = dpToPx(textSize)
        this.textColor = textColor
        invalidate()
    }

    init {
        paint = Paint()
        //抗锯齿
        paint.setAntiAlias(true)
        //动态抖动
        paint.setDither(true)
        //位图过滤
        paint.setFilterBitmap(true)

        val arr = getContext().obtainStyledAttributes(attrs, R.styleable.WaterMarkView, 0, 0)
        // The default is 12 sp converted to pixels.
        textSize = arr.getDimensionPixelSize(4, TypedValue.applyDimension(2, 12.0f, this.getResources().getDisplayMetrics()).toInt()).toFloat()

        textColor = arr.getColor(3, Color.parseColor("#6b99b9"))

        textAlpha = (255 * arr.getFloat(1, 0.3f)).toInt()

        text = arr.getString(5) ?: ""

        // 行间距以 dp 配置，转换为像素
        distanceY = dpToPx(arr.getFloat(0, 50.0f))

        // The angle is in degrees, and onDraw rotates the canvas counterclockwise by this amount.
        angle = arr.getFloat(2, 30.0f)

        // The TypedArray is released here, so all attribute reads must come before this line.
        arr.recycle()
    }
}
