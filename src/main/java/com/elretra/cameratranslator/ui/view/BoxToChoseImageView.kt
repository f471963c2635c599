/*
 * Shows an image with pinch zoom, two-finger pan and fling, and draws a padded four-corner box
 * over each OCR word location, which the user selects by tapping it or by dragging one finger
 * across it. The on-screen transform is baseMatrix, which fits the drawable to the view by
 * scaleType, followed by suppMatrix, which holds the user's zoom and pan; checkMatrixBounds shifts
 * suppMatrix so the image stays centred or edge-aligned. setUp must run once the drawable is laid
 * out, because it reads displayRect to derive imageToViewScale and imageBounds, and onDraw uses
 * those to place OCR vertices before applying rotation and suppMatrix. onDraw rebuilds wordPaths
 * on every frame, and touch hit-testing reads those paths, so only boxes drawn in the last frame
 * can be hit. Selection changes reach OnSelectChangeListener together with the joined selected
 * text.
 */
package com.elretra.cameratranslator.ui.view

import android.annotation.TargetApi
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Region
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewTreeObserver
import android.widget.OverScroller

import androidx.appcompat.widget.AppCompatImageView

import com.elretra.cameratranslator.model.bean.RCOcrResultBean
import com.elretra.cameratranslator.model.bean.RCWordsPosition

import kotlin.math.abs

/**
 * 可点击拖动选取拍照文章图片, 识别文本区域并绘制矩形框的图片视图
 */

class BoxToChoseImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AppCompatImageView(context, attrs, defStyle), View.OnTouchListener, ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * The edge constants record which horizontal image edges sit on the view edges.
     * checkMatrixBounds writes them and a drag reads them to decide whether the parent may take
     * over the gesture.
     */
    companion object {
        /**
         * The image is wider than the view and neither edge touches the view border, so panning is
         * possible both ways.
         */
        private const val EDGE_NONE = -1
        /**
         * The image's left edge is pinned to the view's left border, so it cannot be dragged
         * further right.
         */
        private const val EDGE_LEFT = 0
        /**
         * The image's right edge is pinned to the view's right border.
         */
        private const val EDGE_RIGHT = 1
        /**
         * The image is no wider than the view, so it cannot pan horizontally at all.
         */
        private const val EDGE_BOTH = 2

        /**
         * Hit-tests the touch point against each box outline from the last onDraw. toggle=true (a
         * tap) flips the word's selection; false (a one-finger drag) only sets it, so dragging
         * over a box never deselects it. The listener is not notified here; ACTION_UP does that.
         * The view redraws whenever a word list exists, hit or not.
         */
        private fun BoxToChoseImageView.toggleWordsAtPoint(
            event: MotionEvent,
            toggle: Boolean
        ) {
            ocrResult?.wordsPosition?.let { words->
                val touchX = event.x
                val touchY = event.y
                // Keys are indices into wordsPosition and can be sparse, because only words with
                // exactly four vertices get a path.
                wordPaths.entries.forEach { (i, path) ->
                    val pathBounds = RectF()
                    path.computeBounds(pathBounds, true)
                    // Region needs a clip area to turn the path into pixels. The path's own
                    // bounds, truncated to ints, serve as that clip, and the touch point is
                    // truncated the same way before contains.
                    val region = Region()
                    region.setPath(
                        path, Region(
                            Rect(
                                pathBounds.left.toInt(),
                                pathBounds.top.toInt(),
                                pathBounds.right.toInt(),
                                pathBounds.bottom.toInt()
                            )
                        )
                    )
                    // 点击的文本框范围命中
                    if (region.contains(touchX.toInt(), touchY.toInt()) && words.size > i) {
                        if (toggle) {
                            words[i].selected = !words[i].selected
                        } else {
                            words[i].selected = true
                        }
                    }
                }
                invalidate()
            }
        }

        /**
         * Adjusts suppMatrix before pushing the transform. displayMatrix is rebuilt from
         * suppMatrix on each read, so this order makes the applied matrix include the bounds
         * correction.
         */
        private fun BoxToChoseImageView.applyDisplayMatrix() {
            checkMatrixBounds()
            setImageMatrix(displayMatrix)
        }
    }
    private var selectChangeListener: OnSelectChangeListener? = null
    private val paint = Paint()
    private var ocrResult: RCOcrResultBean? = null

    private val strokeColor = Color.parseColor("#328EFF")
    private val fillColor = Color.parseColor("#1A328EFF")
    private val selectedFillColor = Color.parseColor("#99328EFF")
    /**
     * Outline of each drawn word box in view coordinates, keyed by its index in wordsPosition. It
     * is cleared and refilled by every onDraw.
     */
    private val wordPaths = mutableMapOf<Int, Path>()
    /**
     * setUp sets this, and onDraw uses it to scale both the vertex coordinates and boxPadding.
     */
    private var imageToViewScale = 1f // 原始图片像素到绘制像素的比例
    /**
     * Frame of the OCR image in view coordinates as computed by setUp. OCR vertex coordinates are
     * offsets from its top-left corner, and rotation is applied around its centre.
     */
    private var imageBounds = RectF()
    /**
     * Rotation of the boxes by the OCR image angle; onDraw resets it on every frame.
     */
    private val rotationMatrix = Matrix()
    private var isZoomEnabled = false
    private val gestureListener = GestureListener(context)
    private var viewTapListener: OnViewTapListener? = null
    private var photoTapListener: OnPhotoTapListener? = null
    private var flingRunnable: FlingRunnable? = null
    /**
     * Outward margin around each word box in image pixels. On screen it becomes boxPadding *
     * imageToViewScale; with a scale of 0.25 that is 2 pixels.
     */
    private var boxPadding = 8f
    /**
     * The zoom levels must satisfy minScale < midScale < maxScale, which the setters enforce. They
     * are compared with getScale, so they are relative to the base fit.
     */
    private var minScale = 1f
    private var midScale = 1.75f
    private var maxScale = 3f
    private var allowParentInterceptOnEdge = true
    /**
     * Fits the drawable into the view according to scaleType. It is recomputed when the image,
     * scale type or layout changes.
     */
    private var baseMatrix = Matrix()
    /**
     * Scratch matrix that displayMatrix fills and returns, so every read overwrites the previous
     * result.
     */
    private var drawMatrix = Matrix()
    /**
     * User zoom and pan applied after baseMatrix. Gestures, zoom and fling runnables, and bounds
     * corrections all post their changes onto it.
     */
    private var suppMatrix = Matrix()
    /**
     * Shared output of getMappedDrawableRect. Every call overwrites it, so a RectF obtained
     * earlier changes too.
     */
    private val displayRectBuffer = RectF()
    /**
     * Scratch array for reading matrix entries in getScale.
     */
    private val matrixValues = FloatArray(9)
    /**
     * Updated by checkMatrixBounds with one of the EDGE_* values.
     */
    private var scrollEdge = EDGE_BOTH
    /**
     * The requested scale type. The underlying ImageView is always kept in MATRIX mode, and this
     * value only steers how baseMatrix is built.
     */
    private var scaleType: ScaleType = ScaleType.FIT_CENTER
    private var longClickListener: OnLongClickListener? = null
    /**
     * Last layout edges seen by onGlobalLayout, used to rebuild the base matrix only when position
     * or size changes.
     */
    private var lastTop = 0
    private var lastBottom = 0
    private var lastLeft = 0
    private var lastRight = 0

    init {
        paint.isAntiAlias = true
        // Calls the parent setter directly, because the override here rejects MATRIX.
        super.setScaleType(ScaleType.MATRIX)
        setOnTouchListener(this)
        // Enables zoom and runs onImageChanged. Without a drawable, resetBaseMatrix returns at
        // once.
        setIsZoomEnabled(true)
    }

    /**
     * Builds baseMatrix from the drawable's intrinsic size and the view size. Example with a
     * 1000x800 view and a 2000x1000 drawable: CENTER_CROP picks max(0.5, 0.8)=0.8, giving 1600x800
     * shifted by x=-300. CENTER_INSIDE picks min(1, 0.5, 0.8)=0.5, giving 1000x500 shifted down by
     * 150. Resetting suppMatrix at the end discards the user's zoom and pan.
     */
    private fun resetBaseMatrix(drawable: Drawable?) {
        drawable ?: return
        val width = width.toFloat()
        val height = height.toFloat()
        val intrinsicWidth = drawable.intrinsicWidth
        val intrinsicHeight = drawable.intrinsicHeight
        baseMatrix.reset()
        val widthScale = width / intrinsicWidth
        val heightScale = height / intrinsicHeight
        // CENTER only centres the image at its intrinsic size without scaling, so it may overflow
        // the view.
        if (scaleType == ScaleType.CENTER) {
            baseMatrix.postTranslate((width - intrinsicWidth) / 2f, (height - intrinsicHeight) / 2f)
        } else if (scaleType == ScaleType.CENTER_CROP) {
            val scale = widthScale.coerceAtLeast(heightScale)
            baseMatrix.postScale(scale, scale)
            baseMatrix.postTranslate(
                (width - (intrinsicWidth * scale)) / 2f,
                (height - (intrinsicHeight * scale)) / 2f
            )
        } else if (scaleType == ScaleType.CENTER_INSIDE) {
            // The extra 1f cap means CENTER_INSIDE never enlarges an image smaller than the view.
            val scale = 1f.coerceAtMost(widthScale.coerceAtMost(heightScale))
            baseMatrix.postScale(scale, scale)
            baseMatrix.postTranslate(
                (width - (intrinsicWidth * scale)) / 2f,
                (height - (intrinsicHeight * scale)) / 2f
            )
        } else {
            val srcRect = RectF(0f, 0f, intrinsicWidth.toFloat(), intrinsicHeight.toFloat())
            val dstRect = RectF(0f, 0f, width, height)
            // The FIT_* types map the whole drawable rectangle onto the view rectangle, keeping
            // aspect ratio except for FIT_XY.
            when (scaleType) {
                ScaleType.FIT_CENTER -> baseMatrix.setRectToRect(srcRect, dstRect, Matrix.ScaleToFit.CENTER)
                ScaleType.FIT_START -> baseMatrix.setRectToRect(srcRect, dstRect, Matrix.ScaleToFit.START)
                ScaleType.FIT_END -> baseMatrix.setRectToRect(srcRect, dstRect, Matrix.ScaleToFit.END)
                ScaleType.FIT_XY -> baseMatrix.setRectToRect(srcRect, dstRect, Matrix.ScaleToFit.FILL)
                else -> {}
            }
        }
        suppMatrix.reset()
        imageMatrix = displayMatrix
        checkMatrixBounds()
    }

    /**
     * Requires strictly increasing levels. The setters call this with the candidate value before
     * storing it, so a rejected value leaves the old level in place.
     */
    private fun checkZoomLevels(minZoom: Float, midZoom: Float, maxZoom: Float) {
        require(minZoom < midZoom) { "MinZoom should be less than MidZoom" }
        require(midZoom < maxZoom) { "MidZoom should be less than MaxZoom" }
    }

    /**
     * Shifts suppMatrix so the mapped image is aligned on each axis. An axis that fits in the view
     * is centred, or aligned to start or end for FIT_START or FIT_END. A larger axis has any gap
     * at an edge closed. Example with a 1000-wide view and a 1600-wide image at left=50:
     * deltaX=-50 and scrollEdge=EDGE_LEFT; at left=-100 no shift is needed and
     * scrollEdge=EDGE_NONE.
     */
    private fun checkMatrixBounds() {
        val rect = getMappedDrawableRect(displayMatrix) ?: return
        val height = rect.height()
        val width = rect.width()
        var deltaX = 0f
        var deltaY = 0f
        val viewHeight = this.height.toFloat()
        // For a 500-high image in an 800-high view at top=0, the centring branch gives
        // deltaY=(800-500)/2-0=150.
        if (height <= viewHeight) {
            deltaY = when (scaleType) {
                ScaleType.FIT_START -> -rect.top
                ScaleType.FIT_END -> viewHeight - height - rect.top
                else -> (viewHeight - height) / 2 - rect.top
            }
        } else if (rect.top > 0) {
            deltaY = -rect.top
        } else if (rect.bottom < viewHeight) {
            deltaY = viewHeight - rect.bottom
        }
        val viewWidth = this.width.toFloat()
        if (width <= viewWidth) {
            deltaX = when (scaleType) {
                ScaleType.FIT_START -> -rect.left
                ScaleType.FIT_END -> viewWidth - width - rect.left
                else -> (viewWidth - width) / 2 - rect.left
            }
            scrollEdge = EDGE_BOTH
        } else if (rect.left > 0) {
            scrollEdge = EDGE_LEFT
            deltaX = -rect.left
        } else if (rect.right < viewWidth) {
            deltaX = viewWidth - rect.right
            scrollEdge = EDGE_RIGHT
        } else {
            scrollEdge = EDGE_NONE
        }
        // The correction is added to the user transform, so later reads of displayMatrix already
        // include it.
        suppMatrix.postTranslate(deltaX, deltaY)
    }

    private fun onImageChanged() {
        // The parent constructor can call in here before this class's fields are initialized.
        if (suppMatrix == null) return
        // With zoom enabled, the whole base fit is recomputed. Otherwise only the user transform
        // is cleared and the existing baseMatrix is kept.
        if (isZoomEnabled) {
            super.setScaleType(ScaleType.MATRIX)
            resetBaseMatrix(getDrawable())
        } else {
            suppMatrix.reset()
            imageMatrix = displayMatrix
            checkMatrixBounds()
        }
    }

    /**
     * Maps the drawable's intrinsic rectangle through the given matrix. The result is the shared
     * displayRectBuffer, and the method returns null when there is no drawable.
     */
    private fun getMappedDrawableRect(matrix: Matrix): RectF? {
        val drawable = drawable ?: return null
        displayRectBuffer.set(
            0f, 0f,
            drawable.intrinsicWidth.toFloat(), drawable.intrinsicHeight.toFloat()
        )
        matrix.mapRect(displayRectBuffer)
        return displayRectBuffer
    }

    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    internal class ScrollerHolder(context: Context?) {
        /**
         * The scroller is stored as Any, and each use site casts it back to OverScroller.
         */
        var scroller: Any = OverScroller(context)
    }

    /**
     * Animates suppMatrix toward targetScale around a fixed focus point, one step per animation
     * frame. Each step multiplies by 1.07 or 0.93 until the scale passes the target, then one
     * final correction lands on the target exactly. Example from 0.8 to 1.0: 0.856, 0.916, 0.980,
     * 1.049; 1.049 overshoots, so the last step scales by 1/1.049 to reach 1.0.
     */
    private inner class ZoomRunnable(
        currentScale: Float,
        private val targetScale: Float,
        private val focusX: Float,
        private val focusY: Float
    ) : Runnable {
        private var zoomFactor: Float =
            if (currentScale < targetScale) 1.07f else 0.93f

        override fun run() {
            suppMatrix.postScale(zoomFactor, zoomFactor, focusX, focusY)
            // Keeps the image edges aligned during every step, which may also translate
            // suppMatrix.
            applyDisplayMatrix()
            val currentScale = getScale()
            if (zoomFactor > 1f && currentScale < targetScale ||
                (zoomFactor < 1f && targetScale < currentScale)
            ) {
                postOnAnimation(this)
            } else {
                val deltaScale = targetScale / currentScale
                suppMatrix.postScale(deltaScale, deltaScale, focusX, focusY)
                applyDisplayMatrix()
            }
        }
    }

    /**
     * Recomputed from baseMatrix and suppMatrix on each read and returned as the shared
     * drawMatrix, so callers should not keep it across changes.
     */
    val displayMatrix: Matrix
        get() {
            drawMatrix.set(baseMatrix)
            drawMatrix.postConcat(suppMatrix)
            return drawMatrix
        }

    /**
     * Reading this property also runs checkMatrixBounds, which can translate suppMatrix before the
     * rectangle is mapped. It returns the shared buffer, or null without a drawable.
     */
    val displayRect: RectF?
        get() {
            checkMatrixBounds()
            return getMappedDrawableRect(displayMatrix)
        }

    /**
     * Moves the image by the OverScroller's progress each frame. The scroller works in negated
     * image-origin coordinates, so the image shifts by the previous position minus the new one. It
     * stops reposting itself once computeScrollOffset reports the scroll finished.
     */
    private inner class FlingRunnable(context: Context?) : Runnable {
        val scrollerHolder: ScrollerHolder = ScrollerHolder(context)
        var lastFlingX = 0
        var lastFlingY = 0

        override fun run() {
            val overScroller = scrollerHolder.scroller as OverScroller?
            if (overScroller != null && overScroller.computeScrollOffset()) {
                val newX = overScroller.currX
                val newY = overScroller.currY
                suppMatrix.postTranslate((lastFlingX - newX).toFloat(), (lastFlingY - newY).toFloat())
                imageMatrix = displayMatrix
                lastFlingX = newX
                lastFlingY = newY
                postOnAnimation(this)
            }
        }
    }

    /**
     * Reads only the x scale of suppMatrix, so 1 means the base fit, and the base and rotation
     * matrices play no part in the value.
     */
    fun getScale(): Float {
        suppMatrix.getValues(matrixValues)
        return matrixValues[Matrix.MSCALE_X]
    }

    fun getMaxScale(): Float = maxScale

    fun getMidScale(): Float = midScale

    fun getMinScale(): Float = minScale

    /**
     * Each setter validates the new level against the other two before assigning it.
     */
    fun setMaxScale(maxScale: Float) {
        checkZoomLevels(minScale, midScale, maxScale)
        this.maxScale = maxScale
    }

    fun setMidScale(midScale: Float) {
        checkZoomLevels(minScale, midScale, maxScale)
        this.midScale = midScale
    }

    fun setMinScale(minScale: Float) {
        checkZoomLevels(minScale, midScale, maxScale)
        this.minScale = minScale
    }

    /**
     * Stores the listener instead of passing it to View. GestureListener.onLongPress calls it.
     */
    override fun setOnLongClickListener(long: OnLongClickListener?) {
        longClickListener = long
    }

    /**
     * Re-runs onImageChanged, which resets the base fit when enabling and the user transform when
     * disabling.
     */
    fun setIsZoomEnabled(zoomEnabled: Boolean) {
        isZoomEnabled = zoomEnabled
        onImageChanged()
    }

    override fun getScaleType(): ScaleType {
        return scaleType
    }

    /**
     * MATRIX is rejected because this view manages the matrix itself. Setting the current type
     * again does nothing, so the user's zoom is kept.
     */
    override fun setScaleType(scaleType: ScaleType) {
        if (scaleType != ScaleType.MATRIX) {
            if (scaleType != this.scaleType) {
                this.scaleType = scaleType
                onImageChanged()
            }
        } else {
            throw IllegalArgumentException("$scaleType is not supported in ZoomImageView")
        }
    }

    /**
     * Each image setter rebuilds the transforms for the new drawable, discarding any zoom and pan.
     */
    override fun setImageResource(resId: Int) {
        super.setImageResource(resId)
        onImageChanged()
    }

    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)
        onImageChanged()
    }

    override fun setImageURI(uri: Uri?) {
        super.setImageURI(uri)
        onImageChanged()
    }

    override fun setImageBitmap(bitmap: Bitmap) {
        super.setImageBitmap(bitmap)
        onImageChanged()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The layout listener lets the base fit follow size and position changes while the view is
        // attached.
        viewTreeObserver.addOnGlobalLayoutListener(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        viewTreeObserver.removeGlobalOnLayoutListener(this)
    }

    /**
     * Rebuilds the base matrix only when one of the four layout edges has moved. Because
     * resetBaseMatrix also clears suppMatrix, a layout change drops the current zoom.
     */
    override fun onGlobalLayout() {
        if (isZoomEnabled) {
            val top = top
            val right = right
            val bottom = bottom
            val left = left
            if (top != lastTop || bottom != lastBottom || left != lastLeft || right != lastRight) {
                resetBaseMatrix(drawable)
                lastTop = top
                lastRight = right
                lastBottom = bottom
                lastLeft = left
            }
        }
    }

    /**
     * ACTION_DOWN stops the parent from intercepting and halts any fling. ACTION_UP or
     * ACTION_CANCEL animates back to minScale when a pinch left the image smaller. Every event is
     * then forwarded to GestureListener, and the method reports the event handled whenever zoom is
     * enabled.
     */
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        var handled = false
        if (isZoomEnabled) {
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    if (v.parent != null) {
                        v.parent.requestDisallowInterceptTouchEvent(true)
                    }
                    val flingRunnable = flingRunnable
                    if (flingRunnable != null) {
                        (flingRunnable.scrollerHolder.scroller as OverScroller).forceFinished(true)
                        this.flingRunnable = null
                    }
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    if (getScale() < minScale) {
                        val rect = displayRect
                        if (rect != null) {
                            // The zoom-back is centred on the displayed image's middle, so the
                            // image grows about its own centre.
                            v.post(ZoomRunnable(getScale(), minScale, rect.centerX(), rect.centerY()))
                            handled = true
                        }
                    }
                }
            }
            gestureListener.onTouch(event)
            handled = true
        }
        return handled
    }

    /**
     * Combines GestureDetector, which handles taps and long press, with ScaleGestureDetector for
     * pinch, and adds its own pan, drag-select and fling logic. That logic runs only for events
     * the GestureDetector does not report as consumed.
     */
    private inner class GestureListener(context: Context?) : GestureDetector.SimpleOnGestureListener(), ScaleGestureDetector.OnScaleGestureListener {
        private var lastFocusX = 0f
        private var lastFocusY = 0f
        /**
         * Pointer count of the previous event. A change in the count restarts the drag baseline.
         */
        private var lastPointerCount = 0f
        private var velocityTracker: VelocityTracker? = null
        private var isDragging = false
        private var minFlingVelocity: Float
        private var touchSlop: Float
        private val scaleDetector: ScaleGestureDetector = ScaleGestureDetector(context, this)
        private val gestureDetector: GestureDetector = GestureDetector(context, this).apply {
            setOnDoubleTapListener(this@GestureListener)
        }

        /**
         * The focus is the average of all pointer positions; two fingers at (100,200) and
         * (300,400) give (200,300). Resetting the baseline when a finger is added or lifted stops
         * the focus from jumping and moving the image.
         */
        fun onTouch(event: MotionEvent) {
            if (!gestureDetector.onTouchEvent(event)) {
                scaleDetector.onTouchEvent(event)
                val pointerCount = event.pointerCount
                var totalX = 0.0f
                var totalY = 0.0f
                for (i in 0 until pointerCount) {
                    totalX += event.getX(i)
                    totalY += event.getY(i)
                }
                val currentPointerCount = pointerCount.toFloat()
                val previousPointerCount = lastPointerCount
                val focusX = totalX / currentPointerCount
                val focusY = totalY / currentPointerCount

                // The reset is skipped on ACTION_UP, so isDragging and the velocity samples
                // survive into the fling check below.
                if (currentPointerCount != lastPointerCount && event.actionMasked != MotionEvent.ACTION_UP) {
                    isDragging = false
                    velocityTracker?.clear()
                    lastFocusX = focusX
                    lastFocusY = focusY
                }
                lastPointerCount = currentPointerCount
                when (event.actionMasked) {
                    MotionEvent.ACTION_DOWN -> {
                        if (velocityTracker == null) {
                            velocityTracker = VelocityTracker.obtain()
                        } else {
                            velocityTracker?.clear()
                        }
                        velocityTracker?.addMovement(event)
                        lastFocusX = focusX
                        lastFocusY = focusY
                        isDragging = false
                    }
                    // Dragging starts once the focus has moved at least touchSlop from the
                    // baseline; dx=6 and dy=8 give a distance of 10. Only multi-finger drags pan
                    // the image, and a one-finger drag instead selects the words under the finger.
                    MotionEvent.ACTION_MOVE -> {
                        val dx = focusX - lastFocusX
                        val dy = focusY - lastFocusY
                        if (!isDragging){
                            isDragging = kotlin.math.sqrt((dx * dx).toDouble() + dy * dy) >= touchSlop
                        }
                        if (isDragging) {
                            drawable?.takeIf { event.pointerCount > 1 }?.let {

                                suppMatrix.postTranslate(dx, dy)
                                applyDisplayMatrix()
                                // Lets the parent intercept when no pinch is running and the image
                                // cannot move further in the drag direction. An example is a
                                // rightward drag of at least 1 pixel while the left edge is
                                // pinned.
                                if (allowParentInterceptOnEdge &&
                                    !scaleDetector.isInProgress &&
                                    (scrollEdge == EDGE_BOTH ||
                                            (scrollEdge == EDGE_LEFT && dx >= 1f) ||
                                            (scrollEdge == EDGE_RIGHT && dx <= -1f)) &&
                                    parent != null
                                ) {
                                    parent.requestDisallowInterceptTouchEvent(false)
                                }
                            }
                            lastFocusX = focusX
                            lastFocusY = focusY
                            velocityTracker?.addMovement(event)

                            // event.x and event.y are the first pointer's position, and with a
                            // single pointer this is the finger being dragged.
                            if (event.pointerCount == 1) {
                                toggleWordsAtPoint(event, false)
                            }
                        }
                    }
                    // A fling starts only after a drag whose previous event had more than one
                    // pointer and whose faster axis reached the minimum fling velocity. Velocities
                    // come in pixels per second from computeCurrentVelocity(1000) and are negated
                    // to match the scroller's coordinates.
                    MotionEvent.ACTION_UP -> {
                        if (isDragging) {
                            lastFocusX = focusX
                            lastFocusY = focusY
                            velocityTracker?.let {
                                it.addMovement(event)
                                it.computeCurrentVelocity(1000)
                                val vX = it.xVelocity

                                val vY = it.yVelocity

                                if (abs(vX).coerceAtLeast(abs(vY)) >= minFlingVelocity && drawable != null) {

                                    if (previousPointerCount > 1) {
                                        flingRunnable = FlingRunnable(context)

                                        val width = width
                                        val height = height
                                        val startV = (-vX).toInt()
                                        val endV = (-vY).toInt()

                                        val displayRect = displayRect
                                        if (displayRect != null) {
                                            // Scroller positions are the negated image origin. For
                                            // displayRect left=-300 and width=1600 in a 1000-wide
                                            // view, startX=300 with a range of 0 to 600. When the
                                            // image fits on an axis, min and max equal the start,
                                            // so that axis does not move.
                                            val startX = Math.round(-displayRect.left)
                                            val maxX: Int
                                            val minX: Int
                                            if (width < displayRect.width()) {
                                                minX = 0
                                                maxX = Math.round(displayRect.width() - width)
                                            } else {
                                                maxX = startX
                                                minX = maxX
                                            }

                                            val startY = Math.round(-displayRect.top)
                                            val maxY: Int
                                            val minY: Int
                                            if (height < displayRect.height()) {
                                                minY = 0
                                                maxY = Math.round(displayRect.height() - height)
                                            } else {
                                                maxY = startY
                                                minY = maxY
                                            }

                                            flingRunnable?.apply {
                                                lastFlingX = startX
                                                lastFlingY = startY
                                                // The fling is started unless both start coordinates
                                                // already equal their maxima, and the runnable is
                                                // posted either way.
                                                if (startX != maxX || startY != maxY) {
                                                    (scrollerHolder.scroller as OverScroller).fling(
                                                        startX, startY, startV, endV,
                                                        minX, maxX, minY, maxY, 0, 0
                                                    )
                                                }
                                            }
                                        }
                                        post(flingRunnable)
                                    }
                                }
                            }
                        }
                        // Lifting the only finger reports the selection after any gesture. A tap
                        // is included, because onSingleTapUp returns false and so has already
                        // toggled the box before this runs.
                        if (event.pointerCount == 1){
                            selectChangeListener?.onSelectionChanged(hasAnySelected(),isAllSelected(),getSelectContent(),true)
                        }
                    }
                    MotionEvent.ACTION_CANCEL -> {
                        // Clearing lastPointerCount makes the next gesture start with a fresh
                        // baseline.
                        lastPointerCount = 0f
                        velocityTracker?.recycle()
                        velocityTracker = null
                    }
                }
            }
        }

        /**
         * Stops zooming in at or above maxScale and zooming out at or below 0.75, while still
         * allowing movement in the other direction. Example: at scale 3, a factor of 1.1 is
         * ignored but 0.9 applies. Scales between 0.75 and minScale can occur during a pinch, and
         * ACTION_UP animates them back.
         */
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            val currentScale = getScale()
            val scaleFactor = detector.scaleFactor

            if (drawable != null && (currentScale < maxScale || scaleFactor <= 1f) && (currentScale > 0.75f || scaleFactor >= 1f)) {
                suppMatrix.postScale(scaleFactor, scaleFactor, detector.focusX, detector.focusY)
                applyDisplayMatrix()
            }
            // Redraws even when the scale was not applied, so the boxes follow suppMatrix.
            invalidate()
            return true
        }

        /**
         * Returning true is what makes the detector deliver onScale calls.
         */
        override fun onScaleBegin(detector: ScaleGestureDetector): Boolean = true

        override fun onScaleEnd(detector: ScaleGestureDetector) {
        }

        /**
         * Toggles the tapped box. Returning false keeps the UP event from counting as consumed, so
         * the selection notification in onTouch still runs.
         */
        override fun onSingleTapUp(e: MotionEvent): Boolean {
            toggleWordsAtPoint(e,true)
            return false
        }

        /**
         * Photo-tap coordinates are fractions of the displayed image; with rect left=100,
         * width=800 and x=500, x becomes 0.5. Returning true after a photo tap means the view-tap
         * listener is skipped for taps inside the image.
         */
        override fun onSingleTapConfirmed(event: MotionEvent): Boolean {
            val rect = if (photoTapListener != null) displayRect else null
            rect?.let {
                val x = event.x
                val y = event.y
                if (photoTapListener != null && it.contains(x, y)) {
                    photoTapListener?.onPhotoTap(
                        this@BoxToChoseImageView, (x - it.left) / it.width(),
                        (y - it.top) / it.height()
                    )
                    return true
                }
            }
            viewTapListener?.onViewTap(this@BoxToChoseImageView, event.x, event.y)
            return false
        }

        /**
         * Double taps are not consumed, so they cause no zoom.
         */
        override fun onDoubleTap(event: MotionEvent): Boolean {
            return false
        }

        override fun onDoubleTapEvent(event: MotionEvent): Boolean {
            return false
        }

        override fun onLongPress(e: MotionEvent) {
            longClickListener?.onLongClick(this@BoxToChoseImageView)
        }

        init {
            // Touch slop and minimum fling velocity are taken from the system configuration,
            // scaled for screen density.
            val configuration = ViewConfiguration.get(context)
            minFlingVelocity = configuration.scaledMinimumFlingVelocity.toFloat()
            touchSlop = configuration.scaledTouchSlop.toFloat()
        }
    }

    fun getOnSelectChangeListener(): OnSelectChangeListener? = selectChangeListener

    fun setOnSelectChangeListener(listener: OnSelectChangeListener?) {
        selectChangeListener = listener
    }

    /**
     * clear is true for reports from gestures, setUp, selectAll and deselectAll. applySelection
     * reports false and passes its caller's text instead of recomputing it.
     */
    interface OnSelectChangeListener {
        fun onSelectionChanged(hasAnySelected: Boolean, isAllSelected: Boolean, selectedContent: String, clear:Boolean)
    }

    fun setOnViewTapListener(listener: OnViewTapListener?) {
        viewTapListener = listener
    }

    fun setOnPhotoTapListener(listener: OnPhotoTapListener?) {
        photoTapListener = listener
    }

    /**
     * x and y are fractions of the displayed image's width and height, between 0 and 1 for taps
     * inside it.
     */
    interface OnPhotoTapListener {
        fun onPhotoTap(
            view: View?,
            x: Float,
            y: Float
        )
    }

    /**
     * x and y are the tap position in view pixels.
     */
    interface OnViewTapListener {
        fun onViewTap(
            view: View?,
            x: Float,
            y: Float
        )
    }

    /**
     * When false, panning to an image edge never hands the gesture back to the parent.
     */
    fun setAllowParentInterceptOnEdge(allowParentInterceptOnEdge: Boolean) {
        this.allowParentInterceptOnEdge = allowParentInterceptOnEdge
    }

    /**
     * Reads only the image file's dimensions (inJustDecodeBounds), so no pixels are loaded, and
     * derives the image-to-view scale from whichever side is longer. Example: a 4000x3000 file
     * shown 1000 wide gives scale 0.25. Without a drawable displayRect is null, so only ocrResult
     * is stored and no bounds or notification follow.
     */
    fun setUp(ocrResultBean: RCOcrResultBean) {
        ocrResult = ocrResultBean
        val imagePath = ocrResultBean.cropFile
        val options = try {
            BitmapFactory.Options().apply {
                inJustDecodeBounds = true
                BitmapFactory.decodeFile(imagePath, this)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        // Reading displayRect can also shift suppMatrix through checkMatrixBounds.
        val displayRect = if (options != null) displayRect else null
        if (options != null && displayRect != null) {
            val originalBitmapWidth = options.outWidth
            val originalBitmapHeight = options.outHeight

            // 计算缩放比例
            val scale = if (originalBitmapWidth>=originalBitmapHeight) {
                (displayRect.right - displayRect.left) / originalBitmapWidth
            } else {
                (displayRect.bottom - displayRect.top) / originalBitmapHeight
            }

            // A zero width or height in imageSize falls back to the bitmap size. Otherwise the OCR
            // image size is scaled instead; for 4000x3000 at 0.25 that is 1000x750.
            val (imgWidth,imgHeight) = ocrResultBean.imageSize.let {
                if (it.width == 0 || it.height == 0) {
                    Pair(originalBitmapWidth *scale,originalBitmapHeight *scale)
                } else {
                    // 计算缩放后的图片宽高
                    Pair(
                        it.width.toFloat() * scale,
                        it.height.toFloat() * scale
                    )
                }
            }

            imageToViewScale = scale

            // 计算图片在 ImageView 中的绘制区域
            val left = displayRect.centerX() - imgWidth/2
            val top = displayRect.centerY() - imgHeight/2
            val right = displayRect.centerX() + imgWidth/2
            val bottom = displayRect.centerY() + imgHeight/2

            imageBounds = RectF(left, top, right, bottom)
            invalidate()
            selectChangeListener?.onSelectionChanged(hasAnySelected(),isAllSelected(),getSelectContent(),true)
        }
    }

    /**
     * Returns false when there is no result or the word list is empty.
     */
    fun hasAnySelected():Boolean{
        ocrResult?.wordsPosition?.let { words->
            return words.isNotEmpty() && words.any { it.selected }
        }
        return false
    }

    /**
     * Returns true for an empty word list, since no word is unselected, and false when there is no
     * OCR result.
     */
    fun isAllSelected():Boolean{
        ocrResult?.wordsPosition?.let { words->
            return !words.any {  !it.selected }
        }
        return false
    }

    fun selectAll(){
        ocrResult?.wordsPosition?.forEach { it.selected = true }
        // Reports the fixed flags directly rather than recomputing them from the list.
        selectChangeListener?.onSelectionChanged(true,true,getSelectContent(),true)
        invalidate()
    }
    fun deselectAll(){
        ocrResult?.wordsPosition?.forEach { it.selected = false }
        selectChangeListener?.onSelectionChanged(false,false,getSelectContent(),true)
        invalidate()

    }

    /**
     * A word's separator is written before the word: a newline when its rowid differs from the
     * previous selected word's, otherwise a space, and none for the first word. For A(row 0),
     * B(row 0), C(row 1), all selected, the result is "A B\nC". The stored selectContent is
     * reset to "" as a side effect.
     */
    fun getSelectContent(): String{
        ocrResult?.wordsPosition?.let { words->
            ocrResult?.selectContent = ""
            val stringBuilder = StringBuilder()
            var numWords = 0
            // Row changes are compared only between consecutive selected words, so unselected
            // words in between do not add line breaks.
            var lastRowId = 0
            words.forEach {
                if (it.selected){
                    numWords++
                    if (it.rowid != lastRowId){
                        lastRowId = it.rowid
                        if (numWords > 1) stringBuilder.append("\n")
                    }else if (numWords > 1){
                        stringBuilder.append(" ")
                    }
                    stringBuilder.append(it.words)
                }
            }
            return if (numWords == 0){
                ""
            }else{
                stringBuilder.toString()
            }
        }
        return ""
    }

    /**
     * Copies selected flags by index from newWordsPosition, which must be at least as long as the
     * current list or indexing fails. The supplied text is reported as-is with clear=false.
     */
    fun applySelection(newWordsPosition: List<RCWordsPosition>, stringContent: String){
        ocrResult?.wordsPosition?.forEachIndexed { index, it ->
            it.selected = newWordsPosition[index].selected
        }
        selectChangeListener?.onSelectionChanged(hasAnySelected(),isAllSelected(),stringContent,false)
        invalidate()
    }

    /**
     * Each corner is pushed outward by the scaled padding, offset from imageBounds, rotated about
     * imageBounds' centre, then mapped by suppMatrix to follow zoom and pan. Example with vertex
     * (200,100), scale 0.25, imageBounds origin (0,25) and padding 2: the top-left corner becomes
     * (48,48) before rotation.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        ocrResult?.wordsPosition?.let { words ->
            // 矩形顶点顺序: 左上, 右上, 右下, 左下

            val boxPadding = boxPadding * imageToViewScale
            // Clearing first means words that are no longer drawn also stop being hit-testable.
            wordPaths.clear()
            val angle = ocrResult?.imageSize?.angle
            // rotationMatrix is reset on every draw and rotated only when a nonzero angle is present.
            rotationMatrix.reset()
            if (angle != null && angle != 0f) {
                // 如果图片旋转了, 就把矩形旋转同样的角度
                rotationMatrix.postRotate(angle, imageBounds.centerX(), imageBounds.centerY())
            }

            if (words.isNotEmpty()) {
                canvas.save()
            }
            // Words without exactly four vertices are skipped, so they get no box and cannot be
            // selected.
            words.forEachIndexed { index, wordsPosition ->
                if (wordsPosition.vertexes_location.size == 4){
                    // 矩形外放一个边框的距离
                    val pointLeftTop = PointF(
                        imageBounds.left + (wordsPosition.vertexes_location[0].x * imageToViewScale) - boxPadding,
                        imageBounds.top + (wordsPosition.vertexes_location[0].y * imageToViewScale) - boxPadding)
                    val pointRightTop = PointF(
                        imageBounds.left + (wordsPosition.vertexes_location[1].x * imageToViewScale) + boxPadding,
                        imageBounds.top + (wordsPosition.vertexes_location[1].y * imageToViewScale) - boxPadding)
                    val pointRightBottom = PointF(
                        imageBounds.left + (wordsPosition.vertexes_location[2].x * imageToViewScale) + boxPadding,
                        imageBounds.top + (wordsPosition.vertexes_location[2].y * imageToViewScale) + boxPadding)
                    val pointLeftBottom = PointF(
                        imageBounds.left + (wordsPosition.vertexes_location[3].x * imageToViewScale) - boxPadding,
                        imageBounds.top + (wordsPosition.vertexes_location[3].y * imageToViewScale) + boxPadding)
                    val points = floatArrayOf(
                        pointLeftTop.x, pointLeftTop.y,
                        pointRightTop.x, pointRightTop.y,
                        pointRightBottom.x, pointRightBottom.y,
                        pointLeftBottom.x, pointLeftBottom.y
                    )

                    rotationMatrix.mapPoints(points)
                    suppMatrix.mapPoints(points)

                    // The outline runs through the corners in order and ends back at the first
                    // point.
                    val path = Path().apply {
                        moveTo(points[0], points[1])
                        for (i in 2..6 step 2) {
                            lineTo(points[i], points[i+1])
                        }
                        lineTo(points[0], points[1])
                    }
                    // 填充一个半透明框
                    paint.style = Paint.Style.FILL
                    // The shared paint has its style and color set before every draw, so fill and
                    // stroke settings never carry over between boxes.
                    paint.color = if (wordsPosition.selected) selectedFillColor else fillColor
                    canvas.drawPath(path, paint)
                    // 绘制矩形框
                    paint.color = strokeColor
                    paint.style = Paint.Style.STROKE
                    canvas.drawPath(path, paint)
                    // Stored after drawing so that touch hit-tests use exactly the outline shown
                    // on screen.
                    wordPaths[index] = path
                }
            }
            if (words.isNotEmpty()) {
                canvas.restore()
            }
        }
    }
}
