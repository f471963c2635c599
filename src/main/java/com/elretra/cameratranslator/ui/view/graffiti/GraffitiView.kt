/*
 * Records finger strokes as paths and draws them, or shows a centred hint text while there are
 * none. A touch-down wraps a new Path and the current paint in a StrokePath and appends it to
 * paths. Each move extends that Path with a curve segment. Lifting the finger rebuilds the paint
 * and tells the listener whether paths and redoPaths are empty. The height is derived from the
 * width in onMeasure.
 */
package com.elretra.cameratranslator.ui.view.graffiti

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import app.camera.ui.anim.stroke.StrokePath
import com.elretra.cameratranslator.R

class GraffitiView constructor(
    context: Context?,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * onDraw draws these in list order, so later strokes paint over earlier ones, and an empty
     * list switches onDraw to the hint text.
     */
    val paths = mutableListOf<StrokePath>() // 创建StrokePath对象列表，用于存储多个涂鸦路径
    val redoPaths = mutableListOf<StrokePath>() // 重做路径列表
    var onPathChangeListener: PathChangeListener? = null // 路径是否被改变的监听器
    // 创建一个Paint对象用于绘制"点击添加签名"的文本
    private val textPaint = Paint();

    /**
     * strokeColor and strokeWidth are read only in initPaint, so changing them affects strokes
     * that start after the next initPaint call and never strokes already stored.
     */
    var strokeColor = Color.parseColor("#1E1F26") // 初始化画笔颜色
    var strokeWidth = 10 // 初始化画笔宽度
    init {
        initPaint()

        // 设置文本画笔的属性
        textPaint.color = Color.parseColor("#8A8E99")
        textPaint.isAntiAlias = true // 开启抗锯齿效果
        textPaint.textSize =  this.context.resources.getDimensionPixelSize(R.dimen.dp_10).toFloat() // 设置文本大小
        textPaint.style = Paint.Style.FILL // 设置文本样式
    }

    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0)

    var currentPaint : Paint? = null
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        if (paths.isNotEmpty()){
            paths.forEach { strokePath->
                strokePath.path?.let { path->
                    strokePath.paint?.let { paint->
                        canvas.drawPath(path, paint) // 绘制每个涂鸦路径
                    }
                }
            }
        } else {
            // 如果paths为空，则绘制"点击添加签名"的文本
            if (width == 0 || height == 0) {
                // Until layout has given the view a size, there is nothing to centre the hint
                // against.
                return
            }
            val textWidth = textPaint.measureText("点击添加签名")
            val textHeight = textPaint.fontMetrics.bottom - textPaint.fontMetrics.top
            // The x position moves left by half the measured text width to centre it, and y is the
            // baseline, placed half the font height below the middle.
            canvas.drawText("点击添加签名", (width / 2) - textWidth / 2, (height / 2) + textHeight / 2, textPaint)
        }
    }

    /**
     * The height is the measured width divided by the constant, and the parent's height mode is
     * kept: a width of 1000 px gives a height spec of 708 px.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // 设置自定义view的宽高
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(
            (MeasureSpec.getSize(widthMeasureSpec) / 1.41188959660297f).toInt(),
            MeasureSpec.getMode(heightMeasureSpec)
        )
        )
    }

    private var downX = 0f
    private var downY = 0f
    private var lastX = 0f
    private var lastY = 0f

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y

                // 创建一个StrokePath对象，初始化path和paint
                currentPath = Path() // 创建当前正在绘制的Path对象
                currentPath!!.moveTo(downX, downY) // 将路径移动到起点

                val strokePath = StrokePath();
                strokePath.paint = currentPaint;
                strokePath.path = currentPath

                paths.add(strokePath) // 将新的路径添加到列表中
                invalidate() // 重新绘制画面

                lastX = downX
                lastY = downY
            }
            MotionEvent.ACTION_MOVE -> {
                val currentX = event.x
                val currentY = event.y
                // The previous point is the control point and the new point is the end, so each
                // move adds one segment to the path.
                currentPath!!.quadTo(lastX, lastY, currentX, currentY) // 绘制曲线
                invalidate()

                lastX = currentX
                lastY = currentY
            }
            MotionEvent.ACTION_UP -> {
                // A fresh Paint object lets the stroke just finished keep its own paint, even if
                // strokeColor or strokeWidth change later.
                initPaint()
                notifyPathChangeListener()
            }
        }
        // Returning true for every event keeps the gesture's move and up events coming to this
        // view.
        return true
    }

    private var currentPath: Path? = null

    // 通知监听器涂鸦路径列表和重做列表是否为空
    fun notifyPathChangeListener() {
        onPathChangeListener?.onPathChanged(paths.isEmpty(), redoPaths.isEmpty())
    }

    // 初始化画笔
    fun initPaint() {
        currentPaint = Paint().apply {
            color = strokeColor
            isAntiAlias = true
            strokeWidth = this@GraffitiView.strokeWidth.toFloat()
            style = Paint.Style.STROKE
        }
    }

    interface PathChangeListener {
        fun onPathChanged(pathsEmpty: Boolean, redoEmpty: Boolean)
    }
}
