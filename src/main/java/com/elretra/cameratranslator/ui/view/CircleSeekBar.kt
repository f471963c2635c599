/*
 * Circular progress indicator drawn as a full track ring, a clockwise arc from twelve o'clock and
 * a thumb at the arc's end. Attributes read in init fix colours, stroke and thumb size; onMeasure
 * derives centre, radius and arc bounds from the view size; the progress setter clamps the value,
 * turns it into a sweep angle and moves the thumb; onDraw only paints these cached values. The
 * thumb is a drawable when one is supplied, otherwise a filled circle in the progress colour.
 */
package com.elretra.cameratranslator.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.elretra.cameratranslator.R
import kotlin.math.cos
import kotlin.math.sin

class CircleSeekBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : View(context, attrs, defStyleAttr, defStyleRes) {
    private var strokeWidth: Float = 0f
    private var trackColor: Int = 0
    private var progressColor: Int = 0
    private var thumbDrawable: Drawable? = null
    private var thumbWidth: Float = 0f
    private var thumbHeight: Float = 0f
    /**
     * Read from attributes in init with 100 as default; assigning it later does not recompute the
     * current sweep until progress is set again.
     */
    var maxProgress: Int = 100
    var progress: Int = 0
        /**
         * Clamps to 0..maxProgress, then maps onto degrees: 25 of 100 gives a sweep of 90, which
         * puts the thumb at three o'clock.
         */
        @Synchronized set(value) {
            field = when {
                value < 0 -> 0
                value > maxProgress -> maxProgress
                else -> value
            }
            sweepAngle = (field * 360f) / maxProgress
            setThumbPosition(Math.toRadians(sweepAngle.toDouble()).toFloat())
            invalidate()
        }

    private var thumbPaint: Paint? = null
    private var thumbColor: Int = 0
    private var thumbSize: Float = 0f

    private var centerX: Int = 0
    private var centerY: Int = 0
    private var radius: Int = 0
    private var sweepAngle: Float = 0f
    private var trackPaint: Paint? = null
    private var progressPaint: Paint? = null

    private var thumbX: Float = 0f
    private var thumbY: Float = 0f
    private val arcBounds = RectF()
    private var viewSize: Int = 0

    init {
        // Attributes are read by index from the CircleSeekBar styleable; defaults are a 40 px
        // stroke, gray track, blue progress and a maximum of 100.
        val a = context.obtainStyledAttributes(
            attrs, R.styleable.CircleSeekBar, defStyleAttr, defStyleRes
        )
        strokeWidth = a.getDimension(4, 40f)
        trackColor = a.getColor(1, Color.GRAY)
        progressColor = a.getColor(2, Color.BLUE)
        maxProgress = a.getInteger(3, 100)

        thumbDrawable = a.getDrawable(0)
        // A drawable thumb takes its intrinsic size; without one the thumb is a painted circle
        // whose diameter defaults to twice the stroke width.
        if (thumbDrawable != null) {
            thumbWidth = thumbDrawable!!.intrinsicWidth.toFloat()
            thumbHeight = thumbDrawable!!.intrinsicHeight.toFloat()
        } else {
            thumbPaint = Paint()
            thumbColor = progressColor
            thumbPaint?.style = Paint.Style.FILL_AND_STROKE
            thumbPaint?.isAntiAlias = true
            thumbPaint?.color = thumbColor
            thumbSize = a.getDimension(5, strokeWidth * 2)
            thumbWidth = thumbSize
            thumbHeight = thumbSize
        }

        trackPaint = Paint()
        progressPaint = Paint()
        trackPaint?.color = trackColor
        progressPaint?.color = progressColor
        trackPaint?.isAntiAlias = true
        progressPaint?.isAntiAlias = true
        trackPaint?.style = Paint.Style.STROKE
        progressPaint?.style = Paint.Style.STROKE
        trackPaint?.strokeWidth = strokeWidth
        progressPaint?.strokeWidth = strokeWidth

        a.recycle()
    }

    /**
     * Takes radians measured clockwise from twelve o'clock, so a quarter turn is subtracted to
     * reach the usual cosine and sine frame; with y growing downward, angle 0 gives (centerX,
     * centerY - radius). Half the thumb width is subtracted so the stored point is the thumb's
     * top-left corner.
     */
    private fun setThumbPosition(angle: Float) {
        val angleInRadians = (angle - (Math.PI / 2).toFloat()).toDouble()
        thumbX = centerX + radius * cos(angleInRadians).toFloat() - thumbWidth / 2
        thumbY = centerY + radius * sin(angleInRadians).toFloat() - thumbWidth / 2
    }

    /**
     * Asks every ancestor to stop intercepting, so a scrolling parent cannot take over a gesture
     * that starts on this view.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        parent.requestDisallowInterceptTouchEvent(true)
        return super.dispatchTouchEvent(event)
    }


    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        return false
    }

    /**
     * Draws track, then progress arc, then thumb, so the thumb sits on top; the arc starts at -90
     * degrees, which is twelve o'clock.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // 绘制背景圆形（轨道）
        canvas.drawCircle(centerX.toFloat(), centerY.toFloat(), radius.toFloat(), trackPaint!!)

        // 绘制进度条
        canvas.drawArc(arcBounds, -90f, sweepAngle, false, progressPaint!!)

        if (thumbDrawable != null) {
            thumbDrawable?.setBounds(
                thumbX.toInt(),
                thumbY.toInt(),
                (thumbX + thumbWidth).toInt(),
                (thumbY + thumbHeight).toInt()
            )
            thumbDrawable?.draw(canvas)
        } else {
            canvas.drawCircle(
                thumbX + thumbWidth / 2,
                thumbY + thumbHeight / 2,
                thumbHeight / 2,
                thumbPaint!!
            )
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)

        val maxWidth: Int
        val maxHeight: Int

        // If either dimension is exact, both given sizes are used and the smaller sets the
        // circle's extent: 300 by 200 gives viewSize 200 and centre (150, 100). Otherwise the view
        // is square, 200 px wide unless the width spec limits it.
        if (widthMode == MeasureSpec.EXACTLY || heightMode == MeasureSpec.EXACTLY) {
            maxWidth = widthSize
            maxHeight = heightSize
            viewSize = if (maxWidth > maxHeight) maxHeight else maxWidth
        } else {
            maxWidth = resolveSize(200, widthMeasureSpec)
            viewSize = maxWidth
            maxHeight = maxWidth
        }

        centerX = maxWidth / 2
        centerY = maxHeight / 2
        // Insets the ring by half the thumb on each side so the thumb stays inside the view:
        // viewSize 200 with a 40 px thumb gives radius 80.
        radius = (viewSize - thumbWidth.toInt()) / 2

        arcBounds.set(
            (centerX - radius).toFloat(),
            (centerY - radius).toFloat(),
            (centerX + radius).toFloat(),
            (centerY + radius).toFloat()
        )

        // Places the thumb at the current progress on every measure, as the centre and radius may
        // have changed. Setting progress moves it afterwards.
        setThumbPosition(Math.toRadians(sweepAngle.toDouble()).toFloat())

        setMeasuredDimension(maxWidth, maxHeight)
    }

    fun setOnSeekBarChangeListener(listener: OnSeekBarChangeListener?) {

    }

    fun setEnable(enable: Boolean) {

    }

    interface OnSeekBarChangeListener {

    }
}
