/*
 * An image view that, while in edit mode, draws a stroked border around its content and, if
 * deletion is allowed, a delete icon in its top-left corner. The two-argument constructor loads
 * the icons and pads the view by half the icon size, so the border and icon sit in that margin.
 */
package com.elretra.cameratranslator.ui.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.elretra.cameratranslator.R

class DragView(
    context: Context,
    attrs: AttributeSet?,
    defStyle: Int
) : AppCompatImageView(context, attrs, defStyle) {

    var editMode = false

    private var deleteBitmap: Bitmap? = null

    private var resizeBitmap: Bitmap? = null

    /**
     * Taken from the delete icon's size; stays 0 if that decode returns null or only the
     * three-argument constructor runs, leaving no inset.
     */
    private var iconWidth = 0

    private var iconHeight = 0

    val iconRect = RectF()

    private val borderPaint by lazy { Paint() }

    private val borderRect = RectF()

    // 是否显示删除图标
    var canDelete = true

    // 边框线宽
    private val borderWidth = 4F

    /**
     * The init block runs before the secondary constructor's body, so the paint is ready before
     * any icon loads.
     */
    init {
        borderPaint.color = Color.parseColor("#303F9F")
        borderPaint.isAntiAlias = true
        borderPaint.isDither = true
        borderPaint.style = Paint.Style.STROKE
        borderPaint.strokeWidth = borderWidth
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {
        // 将Drawable转成Bitmap
        deleteBitmap = BitmapFactory.decodeResource(resources, R.drawable.ai_icon_close)
        resizeBitmap = BitmapFactory.decodeResource(resources, R.drawable.ai_icon_zoom)

        deleteBitmap?.let {
            iconWidth = it.width
            iconHeight = it.height
        }

        resizeBitmap?.let {
            val rWidth = it.width
            val rHeight = it.height
        }

        // 添加导致的padding
        setPadding(iconWidth / 2, iconHeight / 2, iconWidth / 2, iconWidth / 2)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (editMode) {
            // The border is inset by half the icon width. A 48-pixel icon on a 200x100 view gives
            // the rectangle 24,24 to 176,76.
            val left: Float = iconWidth.toFloat() / 2
            val top: Float = iconWidth.toFloat() / 2
            val right: Float = (width - iconWidth / 2).toFloat()
            val bottom: Float = (height - iconWidth / 2).toFloat()
            canvas.drawRect(left, top, right, bottom, borderPaint)
            if (canDelete) {
                // Recomputed on each draw in edit mode and public, so callers can read the area
                // where the delete icon was drawn, here 0,0 to 48,48.
                iconRect.left = 0f
                iconRect.right = iconWidth.toFloat()
                iconRect.top = 0f
                iconRect.bottom = iconHeight.toFloat()
                deleteBitmap?.also {
                    canvas.drawBitmap(it, null, iconRect, null)
                }
            }
        }
    }

    fun setEdit(edit: Boolean) {
        editMode = edit
    }

    companion object {
        /** Runs [block] with [v] when it is a [T]. */
        inline fun <reified T : View> safety(v: View, block: (T) -> Unit) {
            if (v is T) block(v)
        }
    }
}
