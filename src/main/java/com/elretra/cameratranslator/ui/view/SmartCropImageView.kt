/*
 * Shows an OCR result's photo for cropping and keeps the bound RCOcrResultBean in step with what
 * the user does to it. setData must come first: it loads the original file, applies the bean's
 * filter and rotation, finds the corners and sets the mode, and every later call reads or writes
 * that bean. Rotation, crop-mode changes and filter changes each run as a coroutine in the view's
 * lifecycle scope, posted to the UI thread, and each cancels the other two kinds of job before it
 * starts. Corners are kept on the bean as fractions of the bitmap size, and each user edit clears
 * its taskTag.
 */
package com.elretra.cameratranslator.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Point
import android.graphics.PointF
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.elretra.cameratranslator.model.bean.RCFilter
import com.elretra.cameratranslator.model.bean.RCOcrResultBean
import com.elretra.cameratranslator.model.local.BitmapUtils
import app.common.utils.ui.DimenUtils
import com.elretra.cameratranslator.utils.FileUtils
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SmartCropImageView : RcCropImageView {

    /**
     * Bound bean; it is lateinit, so any method that touches it before setData throws.
     */
    private lateinit var data: RCOcrResultBean
    /**
     * Current mode; setData overwrites it from data.isCropAll, and a finished drag forces it back
     * to SMART.
     */
    private var cropMode = CropMode.SMART
    /**
     * When true, drawOverlay draws nothing, so the crop frame is hidden.
     */
    var skipDraw = false
    /**
     * While true, onTouchEvent reports every touch as unhandled, so the frame can't be dragged and
     * no touch callbacks fire.
     */
    var loading = false
    /**
     * One handle per job kind, kept so that a new operation can cancel the other kinds.
     */
    private var rotateJob: Job? = null
    private var cropJob: Job? = null
    private var filterJob: Job? = null

    var onCropModeChange: ((CropMode) -> Unit)? = null
    /**
     * Fires for every consumed event other than ACTION_UP, so it repeats during a move.
     */
    var onTouchDown: (() -> Unit)? = null
    var onTouchUp: (() -> Unit)? = null

    companion object {
        var CORNER_SIZE = DimenUtils.dp2px(20f)

        /**
         * A null job is ignored, and errors from cancel are printed and swallowed so the caller
         * carries on.
         */
        private fun cancelJob(view: SmartCropImageView?, job: Job?) {
            if (job == null) {
                return
            }
            try {
                job.cancel(CancellationException("取消"))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    constructor(
        context: Context,
        attrs: AttributeSet
    ) : super(context, attrs)

    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr)

    /**
     * Turns pixel corners into fractions of the bitmap size: (300, 200) on a 600×400 bitmap
     * becomes (0.5, 0.5). This way the saved points don't depend on pixel size. Needs a bitmap to
     * be set.
     */
    private fun getCropPointF(): List<PointF> {
        val points = mutableListOf<PointF>().apply {
            val cropPoints = cropPoints
            val outWidth = bitmap.width
            val outHeight = bitmap.height
            cropPoints.forEach {
                add(PointF(it.x * 1f / outWidth, it.y * 1f / outHeight))
            }
        }
        return points
    }

    /**
     * Bean fields change at once, but the corner search runs later in the posted job. It passes no
     * prior points, so it starts fresh for the new mode. A failure is logged and leaves the old
     * corners in place.
     */
    private fun setCropMode(cm: CropMode) {
        this.cropMode = cm
        onCropModeChange?.invoke(cm)
        data.isCropAll = cm == CropMode.FULL
        data.taskTag = ""
        post {
            cancelJob(this, rotateJob)
            cancelJob(this, filterJob)
            cropJob = findViewTreeLifecycleOwner()?.lifecycleScope?.launch {
                try {
                    val bitmap: Bitmap = this@SmartCropImageView.bitmap
                    val points =
                        BitmapUtils.getCropPoints(bitmap, cm == CropMode.FULL, emptyList(), true, this@SmartCropImageView)
                    cropPoints = points
                } catch (e: Throwable) {
                    Log.e("SmartCropImageView", "setPath: ", e)
                }
            }
        }
    }


    /**
     * Rotates the shown bitmap and its corners a quarter turn counter-clockwise, as the coordinate
     * mapping below shows, then updates the bean's rotation.
     */
    fun rotateLeft() {
        post {
            cancelJob(this, cropJob)
            cancelJob(this, filterJob)
            rotateJob = findViewTreeLifecycleOwner()?.lifecycleScope?.launch {
                // With no bitmap the job ends before anything, including data.rotate, is changed.
                val bitmap: Bitmap = this@SmartCropImageView.bitmap ?: return@launch
                val oldWidth = bitmap.width
                val oldHeight = bitmap.height
                val targetBitmap = BitmapUtils.rotateBitmap(bitmap, -90)
                setImageBitmap(targetBitmap)
                val cropPoints = cropPoints
                if (cropPoints == null) {
                    resetCropPoints()
                } else {
                    val newCropPoints = arrayOfNulls<Point>(4)
                    // -90 > 0 is false, so the else branch runs. There, a corner (x, y) of a W×H
                    // image goes to (y, W − x): with W=400, (0, 0) becomes (0, 400), the
                    // bottom-left of the new 300×400 image. The corner at index i+1 lands at index
                    // i.
                    if (-90 > 0) {
                        for (index in 0 until 4) {
                            val newIndex = (index + 1) % 4
                            newCropPoints[newIndex] = cropPoints[index]
                            val cp = newCropPoints[newIndex] ?: continue
                            val newX: Int = oldHeight - cp.y
                            val newY = cp.x
                            cp.x = newX
                            cp.y = newY
                        }
                    } else {
                        for (index in 0 until 4) {
                            val newIndex = index
                            newCropPoints[newIndex] = cropPoints[(index + 1) % 4]
                            val cp = newCropPoints[newIndex] ?: continue
                            val newX: Int = cp.y
                            val newY: Int = oldWidth - cp.x
                            cp.x = newX
                            cp.y = newY
                        }
                    }
                    this@SmartCropImageView.cropPoints = newCropPoints
                }
                // Kotlin's % keeps the sign: 0 becomes -90, and -270 becomes -360 % 360 = 0, so
                // left turns alone cycle through 0, -90, -180 and -270.
                data.rotate = (data.rotate + -90) % 360
                data.taskTag = ""
                // Reapplying the current mode posts a new corner search on the rotated bitmap.
                // When it succeeds, it replaces the remapped corners set above.
                setCropMode(cropMode)
            }
        }

    }

    /**
     * Same as rotateLeft, but the bitmap and corners turn a quarter clockwise.
     */
    fun rotateRight() {
        post {
            cancelJob(this, cropJob)
            cancelJob(this, filterJob)
            rotateJob = findViewTreeLifecycleOwner()?.lifecycleScope?.launch {
                val bitmap: Bitmap = this@SmartCropImageView.bitmap ?: return@launch
                val oldWidth = bitmap.width
                val oldHeight = bitmap.height
                val targetBitmap = BitmapUtils.rotateBitmap(bitmap, 90)
                setImageBitmap(targetBitmap)
                val cropPoints = cropPoints
                if (cropPoints == null) {
                    resetCropPoints()
                } else {
                    val newCropPoints = arrayOfNulls<Point>(4)
                    // 90 > 0 holds, so this branch runs. A corner (x, y) of a W×H image goes to (H
                    // − y, x): with H=300, (0, 0) becomes (300, 0), the top-right of the new
                    // image. The corner at index i moves to index i+1.
                    if (90 > 0) {
                        for (index in 0 until 4) {
                            val newIndex = (index + 1) % 4
                            newCropPoints[newIndex] = cropPoints[index]
                            val cp = newCropPoints[newIndex] ?: continue
                            val newX: Int = oldHeight - cp.y
                            val newY = cp.x
                            cp.x = newX
                            cp.y = newY
                        }
                    } else {
                        for (index in 0 until 4) {
                            val newIndex = index
                            newCropPoints[newIndex] = cropPoints[(index + 1) % 4]
                            val cp = newCropPoints[newIndex] ?: continue
                            val newX: Int = cp.y
                            val newY: Int = oldWidth - cp.x
                            cp.x = newX
                            cp.y = newY
                        }
                    }
                    this@SmartCropImageView.cropPoints = newCropPoints
                }
                // 270 + 90 = 360 becomes 0, so right turns alone cycle through 0, 90, 180 and 270;
                // after left turns the value can be negative, e.g. -90 + 90 = 0.
                data.rotate = (data.rotate + 90) % 360
                data.taskTag = ""
                setCropMode(cropMode)
            }
        }

    }

    override fun drawOverlay(canvas: Canvas?) {
        if (!skipDraw) {
            super.drawOverlay(canvas)
        }
    }

    /**
     * 切换裁切模式
     * @return 新的裁切模式
     */
    fun toggleCropMode(): CropMode {
        cropMode = when (cropMode) {
            CropMode.FULL -> {
                CropMode.SMART
            }
            CropMode.SMART -> {
                CropMode.FULL
            }
        }
        // setCropMode assigns the mode again, notifies the listener and reruns the corner search
        // for the new mode.
        setCropMode(cropMode)
        return cropMode
    }

    override fun onDraw(canvas: Canvas?) {

        // Drawing errors are printed and swallowed, so one bad frame doesn't bring the view down.
        try {
            super.onDraw(canvas)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // While loading, super never sees the event, so nothing below runs.
        val result = if (loading) {
            false
        } else {
            super.onTouchEvent(event)
        }
        if (result) {
            // A consumed ACTION_UP ends a drag. Hand-placed corners count as SMART (not
            // whole-picture) mode, and they are saved as fractions.
            if (event?.action == MotionEvent.ACTION_UP) {
                cropMode = CropMode.SMART
                onCropModeChange?.invoke(cropMode)
                data.isCropAll = cropMode == CropMode.FULL
                onTouchUp?.invoke()

                data.points = getCropPointF()
                data.taskTag = ""
            } else {
                onTouchDown?.invoke()
            }
        }
        return result
    }

    /**
     * Every corner change, from a drag or from any job, is copied into data.points. Both data and
     * a bitmap must already be set.
     */
    override fun setCropPoints(cropPoints: Array<out Point?>?) {
        super.setCropPoints(cropPoints)
        data.points = getCropPointF()
    }

    /**
     * The bean is bound at once, but the image and corners arrive later in the posted job. Any
     * error in loading, filtering or corner search is logged, and the view keeps its old image.
     */
    fun setData(data: RCOcrResultBean) {
        this.data = data
        post {
            cancelJob(this, rotateJob)
            cancelJob(this, cropJob)
            filterJob = findViewTreeLifecycleOwner()?.lifecycleScope?.launch {
                try {
                    // Always starting from the original file means the filter and rotation are
                    // applied once each, not stacked on the image already shown.
                    val loadBitmap = BitmapUtils.getBitmapFromPath(data.originalFile)
                    val filterBitmap = BitmapUtils.filterBitmap(data.filter, loadBitmap)
                    val rotateBitmap = BitmapUtils.rotateBitmap(filterBitmap, data.rotate)
                    this@SmartCropImageView.setImageBitmap(rotateBitmap)
                    // The saved data.points are passed along so earlier corners can be reused. The
                    // assignment below then writes the result back through setCropPoints.
                    val points =
                        com.elretra.cameratranslator.model.local.BitmapUtils.getCropPoints(
                            rotateBitmap,
                            data.isCropAll,
                            data.points,
                            true,
                            this@SmartCropImageView
                        )
                    cropPoints = points
                    // The mode is taken from the bean only after the corners succeed; on failure
                    // the old mode stays.
                    cropMode = if (data.isCropAll) CropMode.FULL else CropMode.SMART
                    onCropModeChange?.invoke(cropMode)
                } catch (e: Throwable) {
                    Log.e("SmartCropImageView", "setData1: ", e)
                }
            }
        }
    }

    /**
     * Starts the crop over from the picture as taken: the rotation and the placed corners are
     * dropped, and the corners are found again (the whole picture when the data asks for it).
     */
    fun retake() {
        data.rotate = 0
        data.points = ArrayList()
        data.taskTag = ""
        setData(data)
    }

    /** Writes the shown image, cut at its corners, to a new file and makes it the data's crop file. */
    suspend fun syncResult() {
        // The crop runs on the caller's dispatcher, and only the file write goes to IO. If
        // saveBitmap gives null, cropFile keeps its old value.
        val cropped = BitmapUtils.cropBitmap(bitmap, cropPoints)
        data.cropFile = withContext(Dispatchers.IO) { FileUtils.saveBitmap(cropped, false) } ?: return
    }

    /**
     * Changes only the filter. Neither the corners nor data.points are recomputed, and rotation is
     * reapplied from data.rotate.
     */
    fun setFilter(filter: RCFilter) {
        data.filter = filter
        data.taskTag = ""
        // 应用滤镜
        val data = data
        // The local copy above pins the bean as it was at call time, so the posted job uses it
        // even if setData binds another bean first.
        post {
            cancelJob(this, rotateJob)
            cancelJob(this, cropJob)
            filterJob = findViewTreeLifecycleOwner()?.lifecycleScope?.launch {
                try {
                    // Reloading the original means a new filter replaces the old one instead of
                    // being layered on top.
                    val loadBitmap = BitmapUtils.getBitmapFromPath(data.originalFile)
                    val filterBitmap = BitmapUtils.filterBitmap(data.filter, loadBitmap)
                    val rotateBitmap = BitmapUtils.rotateBitmap(filterBitmap, data.rotate)
                    this@SmartCropImageView.setImageBitmap(rotateBitmap)
                } catch (e: Throwable) {
                    Log.e("SmartCropImageView", "setData1: ", e)
                }
            }
        }
    }
}
