/*
 * Shows a before/after comparison: columns left of a draggable vertical divider come from the
 * origin bitmap and the rest from the repaired bitmap. Bitmaps arrive from XML attributes, from
 * resource ids (setPhotoResources) or from file paths (setData). composeBitmaps then redraws both
 * into new bitmaps that are measuredWidth wide and share the repaired image's aspect, adding the
 * corner badge and the frame overlay. onMeasure sizes the view from the repaired bitmap, and
 * onDraw cuts both bitmaps at splitRatio. onTouch moves splitRatio for mostly horizontal drags and
 * hands mostly vertical ones back to the parent.
 */
package com.elretra.cameratranslator.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import base.library.common.core.util.ext.coroutine.withIO
import com.elretra.cameratranslator.R
import java.lang.ref.SoftReference
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.asin
import kotlin.math.sqrt
import kotlinx.coroutines.launch

@SuppressLint("UseCompatLoadingForDrawables")
class ComparisonImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyle: Int = 0
) : View(context, attrs, defStyle), View.OnTouchListener {

    /**
     * When true, composeBitmaps centres a shrunken origin on a grey background instead of scaling
     * it by the same matrix as the repaired image; only setData changes it.
     */
    private var keepOrigin = false
    /**
     * Makes onSizeChanged compose only on the first positive size; later resizes reuse the already
     * composed bitmaps.
     */
    private var sizeInitialized = false
    /**
     * Raw screen coordinates of the last accepted touch point; they are updated on ACTION_DOWN and
     * on every move that counts as a drag.
     */
    private var lastTouchX = 0f
    private var lastTouchY = 0f
    private var dragging = false
    /**
     * These rects are refilled in every onDraw call rather than allocated per frame.
     */
    private val originSrcRect = Rect()
    private val repairedDstRect = Rect()
    private val originDstRect = Rect()
    private val repairedSrcRect = Rect()
    private val handleRect = Rect()
    private val bitmapPaint = Paint()
    private val dividerPaint = Paint()
    private val dividerCoords = FloatArray(4)

    /**
     * Fraction of the view width shown from the origin image, kept in [0, 1] by onTouch.
     */
    private var splitRatio = 0.5f
    private val strokeWidth = 5f

    /**
     * Keyed by resource id. The soft references let composed bitmaps be reclaimed under memory
     * pressure, and setPhotoResources recomposes when that happens.
     */
    private val bitmapCache = hashMapOf<Int, SoftReference<Bitmap?>>()
    /**
     * Degrees. A move whose angle from an axis exceeds this is classified along that axis.
     */
    private val angleThreshold = 50 //默认50

    private var handleBitmap // 拖动区域
            : Bitmap
    private var frameBitmap // 图像边框和四周镂空
            : Bitmap
    private var cornerBitmap // 右上角四角形
            : Bitmap
    private var repairedBitmap // 修复后的图片
            : Bitmap? = null
    private var originBitmap // 原图片
            : Bitmap? = null

    /**
     * Each cast to BitmapDrawable throws if the drawable is not a bitmap. Styleable index 0 feeds
     * repairedBitmap and index 1 feeds originBitmap.
     */
    init {
        setOnTouchListener(this)
        handleBitmap = (resources.getDrawable(R.drawable.img_compare_divider, null) as BitmapDrawable).bitmap
        bitmapPaint.isFilterBitmap = true
        bitmapPaint.isAntiAlias = true
        dividerPaint.color = Color.WHITE
        dividerPaint.isAntiAlias = true
        dividerPaint.style = Paint.Style.FILL
        dividerPaint.strokeWidth = strokeWidth

        val a = context.obtainStyledAttributes(attrs, R.styleable.ComparisonImageView, 0, 0)
        frameBitmap = (resources.getDrawable(R.drawable.img_mask, null) as BitmapDrawable).bitmap

        cornerBitmap = (resources.getDrawable(R.drawable.img_pro_logo, null) as BitmapDrawable).bitmap

        repairedBitmap = (a.getDrawable(0) as BitmapDrawable?)?.bitmap

        originBitmap = (a.getDrawable(1) as BitmapDrawable?)?.bitmap
        a.recycle()
    }

    /**
     * 生成用于比较的图片
     */
    private fun composeBitmaps(originPhotoRes: Int?, repairedRes: Int?) {
        // ratio is repaired width over origin width, and composedHeight keeps the repaired aspect
        // at view width. Example: view 1080, repaired 2000×3000, origin 1000×1500 gives ratio 2,
        // composedHeight 1620 and scale1 0.54. Exceptions are only printed, so a failure after the
        // first half can leave repairedBitmap composed and originBitmap raw.
        try {
            if (originBitmap != null && repairedBitmap != null && measuredWidth > 0 && measuredHeight > 0) {
                val ratio = repairedBitmap!!.width / originBitmap!!.width.toFloat()
                val composedHeight = (measuredWidth.toFloat() * repairedBitmap!!.height / repairedBitmap!!.width).toInt()

                // 绘制修复后的图片
                val scale1 = measuredWidth / repairedBitmap!!.width.toFloat()
                val matrix1 = Matrix()//存放变换矩阵
                matrix1.postScale(scale1, scale1)

                val repairedTempBitmap = Bitmap.createBitmap(measuredWidth, composedHeight, Bitmap.Config.ARGB_8888)
                val repairedC = Canvas(repairedTempBitmap)
                repairedC.drawBitmap(repairedBitmap!!, matrix1, bitmapPaint)
                // The badge is pinned to the top-right corner at its own pixel size.
                repairedC.drawBitmap(
                    cornerBitmap, (measuredWidth - cornerBitmap.width).toFloat(), 0f,
                    bitmapPaint
                )
                repairedC.save()
                // After composition both bitmaps are exactly measuredWidth × composedHeight, so in
                // onDraw the same splitRatio picks matching columns in source and destination.
                this.repairedBitmap = repairedTempBitmap
                // Only resource-backed calls cache; setData and onSizeChanged pass null ids.
                repairedRes?.let { bitmapCache[it] = SoftReference(repairedTempBitmap) }

                val originTempBitmap = Bitmap.createBitmap(measuredWidth, composedHeight, Bitmap.Config.ARGB_8888)
                val originC = Canvas(originTempBitmap)
                if (keepOrigin) {
                    // The grey fill shows around the centred, smaller origin image.
                    originC.drawColor(Color.parseColor("#EEEEEE"))
                    // In the example, 1080/2 = 540 by 1620/2 = 810, drawn at (270, 405), so the
                    // origin keeps its size relative to the repaired image.
                    val imageWidth = measuredWidth / ratio
                    val imageHeight = composedHeight / ratio
                    originBitmap = Bitmap.createScaledBitmap(
                        originBitmap!!,
                        imageWidth.toInt(),
                        imageHeight.toInt(),
                        false
                    )
                    originC.drawBitmap(
                        originBitmap!!,
                        (measuredWidth - imageWidth) / 2f,
                        (composedHeight - imageHeight) / 2f,
                        bitmapPaint
                    )
                } else {
                    // 在修复图缩放的基础上再按宽度比缩放
                    matrix1.postScale(ratio, ratio)
                    originC.drawBitmap(originBitmap!!, matrix1, bitmapPaint)
                }
                // The frame is drawn unscaled from the top-left corner over the origin only.
                originC.drawBitmap(frameBitmap, 0f, 0f, bitmapPaint)
                originC.save()

                originBitmap = originTempBitmap
                originPhotoRes?.let { bitmapCache[it] = SoftReference(originTempBitmap) }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    public override fun onDraw(canvas: Canvas) {
        // Before the first layout there is nothing to size against, so nothing is drawn.
        if (width == 0 || height == 0) {
            Log.e("TAG", "onDraw: ================")
            return
        }
        val ob = originBitmap

        val rb = repairedBitmap

        // Nothing is drawn until both bitmaps exist, for example when a file failed to decode in
        // setData.
        if (ob == null || rb == null) {
            return
        }

        //** 原图部分的位置信息
        originDstRect.left = 0
        originDstRect.top = 0
        originDstRect.bottom = measuredHeight
        originDstRect.right = (measuredWidth * splitRatio).toInt()  //原图宽度占总宽度的分割比例
        originSrcRect.left = 0
        originSrcRect.top = 0
        originSrcRect.bottom = ob.height
        originSrcRect.right = (ob.width * splitRatio).toInt()

        //** 修复后部分的位置信息
        repairedDstRect.left = (measuredWidth * splitRatio).toInt()
        repairedDstRect.top = 0
        repairedDstRect.bottom = measuredHeight
        repairedDstRect.right = measuredWidth
        repairedSrcRect.left = (rb.width * splitRatio).toInt()
        repairedSrcRect.top = 0
        repairedSrcRect.bottom = rb.height
        repairedSrcRect.right = rb.width

        //** 移动的图片区域的位置信息
        handleRect.left = (measuredWidth * splitRatio - handleBitmap.width / 2).toInt()
        handleRect.right = handleRect.left + handleBitmap.width
        handleRect.top = (measuredHeight / 2f - handleBitmap.height / 2).toInt()
        handleRect.bottom = handleRect.top + handleBitmap.height

        dividerCoords[0] = measuredWidth * splitRatio
        dividerCoords[1] = 0f
        dividerCoords[2] = measuredWidth * splitRatio
        dividerCoords[3] = measuredHeight.toFloat()

        //** 绘制
        canvas.drawBitmap(ob, originSrcRect, originDstRect, bitmapPaint)
        canvas.drawBitmap(rb, repairedSrcRect, repairedDstRect, bitmapPaint)

        canvas.drawLine(
            dividerCoords[0],
            dividerCoords[1],
            dividerCoords[2],
            dividerCoords[3],
            dividerPaint
        )

        canvas.drawBitmap(handleBitmap, null, handleRect, bitmapPaint)
    }

    /**
     * The height spec is ignored. The height follows the repaired aspect at the given width, e.g.
     * width 1080 with a 2000×3000 bitmap gives 1620. Without a repaired bitmap the view measures
     * 0×0.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (repairedBitmap == null) {
            setMeasuredDimension(0, 0)
        } else {
            val bitmapWidth = repairedBitmap!!.width
            val bitmapHeight = repairedBitmap!!.height
            val width = MeasureSpec.getSize(widthMeasureSpec)
            val height = (width.toFloat() * bitmapHeight / bitmapWidth).toInt()
            setMeasuredDimension(width, height)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (w <= 0 || h <= 0 || sizeInitialized) return
        sizeInitialized = true
        composeBitmaps(null, null)
        invalidate()
    }

    /**
     * dragging is set true first, so ACTION_DOWN and ACTION_UP return true and the view keeps
     * receiving the gesture.
     */
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        dragging = true
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                lastTouchX = event.rawX
                lastTouchY = event.rawY
            }

            MotionEvent.ACTION_MOVE -> {
                try {
                    val nowX: Float = event.rawX
                    val nowY: Float = event.rawY
                    val offsetX = abs(nowX - lastTouchX)
                    val offsetY = abs(nowY - lastTouchY)
                    // A purely horizontal or motionless step drags and a purely vertical one does
                    // not. Otherwise angles are taken from the path length; "tan" holds the
                    // hypotenuse.
                    if (offsetY == 0f) {
                        dragging = true
                    } else if (offsetX == 0f) {
                        dragging = false
                    } else {
                        val tan = sqrt((offsetY * offsetY + offsetX * offsetX).toDouble())
                        // 判断移动角度
                        if (tan == 0.0 || tan.isNaN()) {
                            dragging = false
                        } else {
                            // The two angles add up to 90°, so at most one can exceed 50. Example:
                            // dx 30, dy 10 gives about 18° and 72°, a horizontal drag. Between 40°
                            // and 50° neither flag is set and dragging stays true.
                            val jiaodu_Yaxis = asin(offsetY / tan) / PI * 180
                            val jiaodu_Xaxis = asin(offsetX / tan) / PI * 180
                            if (jiaodu_Yaxis.isNaN() || jiaodu_Xaxis.isNaN()) {
                                dragging = false
                            } else {
                                val moveYaxis = Math.round(jiaodu_Yaxis.toFloat()) > angleThreshold
                                val moveXaxis = Math.round(jiaodu_Xaxis.toFloat()) > angleThreshold
                                val moveUp = nowY < lastTouchY && moveYaxis
                                val moveDown = nowY > lastTouchY && moveYaxis
                                val moveLeft = nowX < lastTouchX && moveXaxis
                                val moveRight = nowX > lastTouchX && moveXaxis
                                if (moveUp) {
                                    dragging = false

                                } else if (moveDown) {

                                    dragging = false
                                } else if (moveLeft) {

                                    dragging = true
                                } else if (moveRight) {

                                    dragging = true
                                }
                            }
                        }
                    }

                    // 拖动时禁止父布局拦截触摸事件
                    v.parent?.requestDisallowInterceptTouchEvent(dragging)
                    if (dragging) {
                        val xx: Float =
                            lastTouchX - event.rawX//xx 是正数就表示从X轴正方向向左移动

                        if ((measuredWidth * splitRatio - xx) >= 0 || (measuredWidth * splitRatio - xx) <= measuredWidth) {
                            // New divider x over width, clamped. Example: width 1000, ratio 0.5
                            // and xx 100 give 400/1000 = 0.4.
                            splitRatio = (measuredWidth * splitRatio - xx) / measuredWidth
                            if (splitRatio < 0) {
                                splitRatio = 0.0f
                            }
                            if (splitRatio > 1) {
                                splitRatio = 1.0f
                            }
                            invalidate()
                        }

                        // On non-drag moves the last point is kept, so the next delta is measured
                        // from the last accepted position.
                        lastTouchY = nowY
                        lastTouchX = nowX
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    dragging = false
                }
            }
        }
        return dragging
    }

    /**
     * Decoding runs on the IO dispatcher inside the view tree's lifecycle scope. Without a
     * lifecycle owner, such as when the view is detached, the call does nothing. keepOrigin is
     * assigned before composing so it takes effect. requestLayout lets onMeasure recompute the
     * height from the new repaired bitmap.
     */
    fun setData(originPhoto: String, repairedPhoto: String, keepOrigin: Boolean) {
        val lifecycleOwner = findViewTreeLifecycleOwner()
        if (lifecycleOwner != null) {
            lifecycleOwner.lifecycleScope.launch {
                val decoded = withIO {
                    BitmapFactory.decodeFile(originPhoto) to BitmapFactory.decodeFile(repairedPhoto)
                }
                originBitmap = decoded.first
                repairedBitmap = decoded.second
                this@ComparisonImageView.keepOrigin = keepOrigin
                composeBitmaps(null, null)
                requestLayout()
            }
        }
    }

    /**
     * A cache hit needs both composed bitmaps still alive; if either was reclaimed, both are
     * reloaded from resources and recomposed. Recomposing caches them only when the view already
     * has a measured size.
     */
    fun setPhotoResources(originPhotoRes: Int, repairedRes: Int) {
        val cacheOriginBitmap = bitmapCache[originPhotoRes]?.get()
        val cacheRepairedBitmap = bitmapCache[repairedRes]?.get()
        if (cacheOriginBitmap == null || cacheRepairedBitmap == null) {
            originBitmap = (resources.getDrawable(originPhotoRes, null) as BitmapDrawable).bitmap
            repairedBitmap = (resources.getDrawable(repairedRes, null) as BitmapDrawable).bitmap
            composeBitmaps(originPhotoRes, repairedRes)
        } else {
            originBitmap = bitmapCache[originPhotoRes]?.get()
            repairedBitmap = bitmapCache[repairedRes]?.get()
        }
        requestLayout()
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
