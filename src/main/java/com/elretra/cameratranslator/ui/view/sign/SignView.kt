package com.elretra.cameratranslator.ui.view.sign

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.elretra.cameratranslator.model.bean.RCSignBean

/**
 * Shows one signature picture ([RCSignBean.path]) placed on a page by the 3x3 matrix in
 * [RCSignBean.floatArray] (page pixels of a page [RCSignBean.pageWidth] wide). Tapping a shown sign
 * puts it in edit mode; in edit mode it is dragged by its body, scaled by its lower-right corner and
 * removed by its upper-left corner, inside a dashed frame.
 */
class SignView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    interface OperationListener {
        fun onDeleteClick()
        fun onEditEnd()
        fun onEditChanged(hasSign: Boolean)
    }

    /** Gives each sign view taken into edit an elevation above the ones before it. */
    interface ElevationProvider {
        val baseElevation: Float
    }

    private var sign: RCSignBean? = null
    private var bitmap: Bitmap? = null
    private val matrix = Matrix()
    private var listener: OperationListener? = null
    private var elvProvider: ElevationProvider? = null
    private var outSideScroll: ((Float) -> Unit)? = null
    private var canTouch = true

    /** Whether the sign may be moved, scaled and deleted while in edit. */
    var canEdit = false

    var inEdit = false
        set(value) {
            if (field == value) return
            field = value
            if (value) elvProvider?.let { elevation = it.baseElevation }
            invalidate()
            listener?.onEditChanged(value)
        }

    private val handleSize = 24f * resources.displayMetrics.density
    private val framePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.parseColor("#3A7AFE")
        strokeWidth = resources.displayMetrics.density
        pathEffect = DashPathEffect(floatArrayOf(8f, 6f), 0f)
    }
    private val handlePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#3A7AFE") }

    fun setOperationListener(listener: OperationListener?) {
        this.listener = listener
    }

    /** Lambda form: [onEdit] when the sign goes into edit, [onDelete] when its delete corner is tapped. */
    fun setOperationListener(
        onDelete: (() -> Unit)? = null,
        onEdit: (() -> Unit)? = null,
        onEditEnd: (() -> Unit)? = null
    ) {
        listener = object : OperationListener {
            override fun onDeleteClick() { onDelete?.invoke() }
            override fun onEditEnd() { onEditEnd?.invoke() }
            override fun onEditChanged(hasSign: Boolean) { if (hasSign) onEdit?.invoke() }
        }
    }

    fun setElvProvider(provider: ElevationProvider?) {
        elvProvider = provider
    }

    fun setCanTouch(canTouch: Boolean) {
        this.canTouch = canTouch
    }

    /** [block] gets the step (negative: upward) when a dragged sign passes the top or bottom edge. */
    fun setOnOutSideScroll(block: (Float) -> Unit) {
        outSideScroll = block
    }

    /** Shows a sign where its matrix places it, scaled from its page width to this view's width. */
    fun setData(bean: RCSignBean) {
        load(bean)
        matrix.reset()
        bean.floatArray?.let { matrix.setValues(it) }
        if (bean.floatArray == null) post { centre() } else if (bean.pageWidth > 0 && width > 0) {
            val scale = width / bean.pageWidth
            matrix.postScale(scale, scale)
        }
        invalidate()
    }

    /** Shows a newly chosen sign in the middle of the view, in edit. */
    fun setSign(bean: RCSignBean) {
        load(bean.copy(floatArray = null))
        matrix.reset()
        if (width > 0) centre() else post { centre() }
        inEdit = true
    }

    /** The shown sign with its current placement in this view's pixels, or null when none is shown. */
    fun getSignBean(): RCSignBean? {
        val bean = sign ?: return null
        val values = FloatArray(9)
        matrix.getValues(values)
        return bean.copy(floatArray = values, pageWidth = width.toFloat(), pageHeight = height.toFloat())
    }

    /** The sign's lower and upper edge (maxY to minY) in this view, or null when none is shown. */
    fun getMaxAndMinY(): Pair<Float, Float>? {
        val rect = signRect() ?: return null
        return Pair(rect.bottom, rect.top)
    }

    /** A placed sign set before the first layout gets its page-to-view scaling once the width is known. */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        sign?.takeIf { oldw == 0 && it.floatArray != null }?.let { setData(it) }
    }

    private fun load(bean: RCSignBean) {
        if (sign?.path != bean.path || bitmap == null) {
            bitmap = BitmapFactory.decodeFile(bean.path)
        }
        sign = bean
    }

    private fun centre() {
        val bmp = bitmap ?: return
        if (width == 0 || bmp.width == 0) return
        val scale = width / 3f / bmp.width
        matrix.setScale(scale, scale)
        matrix.postTranslate((width - bmp.width * scale) / 2, (height - bmp.height * scale) / 2)
        invalidate()
    }

    private fun signRect(): RectF? {
        val bmp = bitmap ?: return null
        val rect = RectF(0f, 0f, bmp.width.toFloat(), bmp.height.toFloat())
        matrix.mapRect(rect)
        return rect
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val bmp = bitmap ?: return
        canvas.drawBitmap(bmp, matrix, null)
        if (inEdit) {
            val rect = signRect() ?: return
            canvas.drawRect(rect, framePaint)
            canvas.drawCircle(rect.left, rect.top, handleSize / 2, handlePaint)
            canvas.drawCircle(rect.right, rect.bottom, handleSize / 2, handlePaint)
        }
    }

    private enum class Drag { NONE, MOVE, SCALE }

    private var drag = Drag.NONE
    private var lastX = 0f
    private var lastY = 0f

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val rect = signRect()
        if (!canTouch || rect == null) return false
        val x = event.x
        val y = event.y
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                drag = Drag.NONE
                if (!inEdit) {
                    if (!rect.contains(x, y)) return false
                    inEdit = true
                    return true
                }
                if (!canEdit) return rect.contains(x, y)
                when {
                    near(x, y, rect.left, rect.top) -> {
                        listener?.onDeleteClick()
                        return true
                    }
                    near(x, y, rect.right, rect.bottom) -> drag = Drag.SCALE
                    rect.contains(x, y) -> drag = Drag.MOVE
                    else -> return false
                }
                lastX = x
                lastY = y
            }
            MotionEvent.ACTION_MOVE -> {
                when (drag) {
                    Drag.MOVE -> matrix.postTranslate(x - lastX, y - lastY)
                    Drag.SCALE -> {
                        val before = Math.hypot((lastX - rect.left).toDouble(), (lastY - rect.top).toDouble())
                        val after = Math.hypot((x - rect.left).toDouble(), (y - rect.top).toDouble())
                        if (before > 0 && after > handleSize) {
                            val scale = (after / before).toFloat()
                            matrix.postScale(scale, scale, rect.left, rect.top)
                        }
                    }
                    Drag.NONE -> return true
                }
                lastX = x
                lastY = y
                if (y < 0) outSideScroll?.invoke(y) else if (y > height) outSideScroll?.invoke(y - height)
                invalidate()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (drag != Drag.NONE) listener?.onEditEnd()
                drag = Drag.NONE
            }
        }
        return true
    }

    private fun near(x: Float, y: Float, px: Float, py: Float) =
        Math.abs(x - px) <= handleSize && Math.abs(y - py) <= handleSize
}
