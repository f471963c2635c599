package com.elretra.cameratranslator.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * A two-state switch: a rounded track with a round thumb that sits left when off and right when
 * on. A click flips the state and tells the listeners.
 */
class SpringSwitchButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /** Told the new state after a user click. */
    interface OnSwitchChangeListener {
        fun onSwitchChanged(isOn: Boolean)
    }

    /** Told the new state after a user click. */
    interface OnCheckedChangeListener {
        fun onCheckedChanged(isChecked: Boolean)
    }

    var isSwitchOn = false
        private set
    var onSwitchChangeListener: OnSwitchChangeListener? = null
    var onCheckedChangeListener: OnCheckedChangeListener? = null

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val track = RectF()

    init {
        isClickable = true
        setOnClickListener {
            setSwitchState(!isSwitchOn)
            onSwitchChangeListener?.onSwitchChanged(isSwitchOn)
            onCheckedChangeListener?.onCheckedChanged(isSwitchOn)
        }
    }

    /** Sets the state without telling the listeners. */
    fun setSwitchState(on: Boolean) {
        if (isSwitchOn != on) {
            isSwitchOn = on
            invalidate()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val density = resources.displayMetrics.density
        setMeasuredDimension(
            resolveSize((44 * density).toInt(), widthMeasureSpec),
            resolveSize((24 * density).toInt(), heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        val h = height.toFloat()
        track.set(0f, 0f, width.toFloat(), h)
        paint.color = if (isSwitchOn) Color.parseColor("#FF1675FE") else Color.parseColor("#FFD5D9DE")
        canvas.drawRoundRect(track, h / 2, h / 2, paint)
        paint.color = Color.WHITE
        val radius = h / 2 - h / 12
        val cx = if (isSwitchOn) width - h / 2 else h / 2
        canvas.drawCircle(cx, h / 2, radius, paint)
    }
}
