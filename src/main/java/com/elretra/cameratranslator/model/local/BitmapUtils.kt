/*
 * Bitmap helpers for the camera translator's image pipeline. They load images from file paths or
 * Base64 strings at a bounded size, work out and normalise four crop corners, crop, rotate, filter
 * and scale, and compose an A4 page that can carry a tiled text watermark. Most suspend functions
 * move their work onto Dispatchers.IO; getBitmapFromView runs on Dispatchers.Main because it lays
 * out and draws a View. saveA4Bitmap chains getRoundedBitmap and getFitMatrix to place one or two
 * pictures on the page. It then writes the results through FileUtils and stores the new paths on
 * the RCA4Image it was given.
 */
package com.elretra.cameratranslator.model.local

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Point
import android.graphics.PointF
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.text.TextUtils
import android.util.Base64
import android.view.View
import android.widget.ImageView
import app.service.error.ContextProvider
import app.common.utils.ui.DimenUtils
import com.bumptech.glide.Glide
import com.elretra.cameratranslator.model.bean.RCA4Image
import com.elretra.cameratranslator.model.bean.RCFilter
import com.elretra.cameratranslator.utils.FileUtils
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import kotlin.math.ln
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import me.pqpo.smartcropperlib.SmartCropper

/**
 * Holds no fields of its own; every function works on its arguments and the libraries it calls.
 */
object BitmapUtils {
    /**
     * Draws an opaque rounded rectangle onto a transparent ARGB_8888 canvas of the same size, then
     * draws the source over it with SRC_IN, so only pixels inside the rounded shape survive and
     * the corners stay transparent. Returns null if any step throws; saveA4Bitmap then falls back
     * to the unrounded bitmap.
     */
    fun getRoundedBitmap(bitmap: Bitmap, radius: Float): Bitmap? {
        var croppedImage: Bitmap? = null
        val sbmp: Bitmap
        try {
            sbmp = bitmap
            val output = Bitmap.createBitmap(
                sbmp.width, sbmp.height, Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(output)

            val paint = Paint()
            val rect = Rect(0, 0, sbmp.width, sbmp.height)
            val rectF = RectF(rect)

            paint.isAntiAlias = true
            // Clears to fully transparent so everything outside the rounded rectangle ends up with
            // zero alpha.
            canvas.drawARGB(0, 0, 0, 0)

            // Any opaque colour works here: SRC_IN keeps source pixels only where this shape has
            // alpha, so the colour itself never shows.
            paint.color = -0xbdbdbe
            canvas.drawRoundRect(rectF, radius, radius, paint)

            // Set only after the shape is drawn; with SRC_IN active, the rectangle drawn onto the
            // empty canvas would itself produce nothing.
            paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)

            val src = Rect(0, 0, sbmp.width, sbmp.height)
            val dest = rect
            // src and dest both cover the whole bitmap, so the image is copied 1:1 with no
            // scaling.
            canvas.drawBitmap(sbmp, src, dest, paint)
            croppedImage = output

        } catch (e: Exception) {
            e.printStackTrace()
        }

        return croppedImage
    }

    /**
     * Returns four pixel corners ordered left-top, right-top, right-bottom, left-bottom. The
     * source is the whole image when isCropAll is set, the four fractions in pointFs when there
     * are exactly four, and SmartCropper.scan otherwise. When view shows a drawable, its intrinsic
     * size replaces the bitmap size as the full frame and the clamping bounds. fix lengthens sides
     * shorter than 20dp, and the final step rewrites the quad as an axis-aligned rectangle.
     */
    suspend fun getCropPoints(
        bitmap: Bitmap,
        isCropAll: Boolean = false,
        pointFs: List<PointF> = mutableListOf<PointF>(),
        fix: Boolean = false,
        view: ImageView? = null
    ): Array<Point> {
        return withContext(Dispatchers.IO) {
            var points: Array<Point>
            val w = bitmap.width
            val h = bitmap.height
            // The whole-frame crop uses the drawable's intrinsic size when there is one, so the
            // corners match what the ImageView displays rather than the bitmap passed in.
            if (isCropAll) {
                var probeW = bitmap.width
                var probeH = bitmap.height
                if (view != null) {
                    val sourceDrawable = view.drawable
                    if (sourceDrawable != null) {
                        probeW = sourceDrawable.intrinsicWidth
                        probeH = sourceDrawable.intrinsicHeight
                    }
                }
                points = arrayOf<Point>(
                    Point(0, 0),
                    Point(probeW, 0),
                    Point(probeW, probeH),
                    Point(0, probeH),
                )
            } else if (pointFs.isNotEmpty() && pointFs.size == 4) {
                // pointFs are fractions of the bitmap size, truncated by toInt: with a 1000x800
                // bitmap, (0.25, 0.5) becomes (250, 400).
                points = Array(4) { Point(0, 0) }
                var index = 0
                points.forEach {
                    it.x = (w * pointFs[index].x).toInt()
                    it.y = (h * pointFs[index].y).toInt()
                    index++
                }
            } else {
                // Automatic edge detection; the loop below treats a result equal to the bare image
                // frame as nothing found.
                points = SmartCropper.scan(bitmap, null)

                val defaultPoints = arrayOf<Point>(
                    Point(0, 0),
                    Point(bitmap.width, 0),
                    Point(bitmap.width, bitmap.height),
                    Point(0, bitmap.height),
                )
                var isDefaultPoints = true
                // Compares corner by corner; Point equality checks both x and y.
                for (i in 0 until points.size) {
                    isDefaultPoints = isDefaultPoints && (points[i] == defaultPoints[i])
                }
                // When the detector returned only the frame, the corners are inset 10 px: on a
                // 1000x800 bitmap they become (10,10), (990,10), (990,790), (10,790).
                if (isDefaultPoints) {
                    //默认边为10
                    points = arrayOf<Point>(
                        Point(10, 10),
                        Point(w - 10, 10),
                        Point(w - 10, h - 10),
                        Point(10, h - 10)
                    )
                }
            }

            // Keeps each side at least cornerLength long so the crop handles don't overlap. Which
            // end moves depends on which half of the bounds it sits in. With probeW 1000,
            // cornerLength 60, lt.x 700 and rt.x 720, lt.x is past 500 and moves to 660. With lt.x
            // 100 and rt.x 120, rt.x moves to 160 instead.
            if (fix) {
                var probeW = bitmap.width
                var probeH = bitmap.height
                if (view != null) {
                    val sourceDrawable = view.drawable
                    if (sourceDrawable != null) {
                        probeW = sourceDrawable.intrinsicWidth
                        probeH = sourceDrawable.intrinsicHeight
                    }
                }
                // Half of the bounds; decides which end of a short side gets pushed, so the push
                // goes toward the centre.
                val cornerLengthMinX = probeW / 2
                val cornerLengthMinY = probeH / 2

                val lt = points[0]
                val rt = points[1]
                val rb = points[2]
                val lb = points[3]

                // The crop view's corner size (SmartCropImageView.CORNER_SIZE): 20dp.
                val cornerLength = DimenUtils.dp2px(20f)
                //头部
                if (Math.abs(lt.x - rt.x) < cornerLength) {
                    if (lt.x > cornerLengthMinX) {
                        lt.x = rt.x - cornerLength
                    } else {
                        rt.x = lt.x + cornerLength
                    }
                }
                //左边
                if (Math.abs(lt.y - lb.y) < cornerLength) {
                    if (lt.y > cornerLengthMinY) {
                        lt.y = lb.y - cornerLength
                    } else {
                        lb.y = lt.y + cornerLength
                    }
                }
                //右边
                if (Math.abs(rt.y - rb.y) < cornerLength) {
                    if (rt.y > cornerLengthMinY) {
                        rt.y = rb.y - cornerLength
                    } else {
                        rb.y = rt.y + cornerLength
                    }
                }
                //底边
                if (Math.abs(rb.x - lb.x) < cornerLength) {
                    if (rb.x > cornerLengthMinX) {
                        lb.x = rb.x - cornerLength
                    } else {
                        rb.x = lb.x + cornerLength
                    }
                }

                // Clamps every corner into 0..probeW by 0..probeH. With probeW 1000, a corner at x
                // 1040 becomes 1000, and one at x -5 becomes 0.
                points.forEach {
                    var probeW = bitmap.width
                    var probeH = bitmap.height
                    if (view != null) {
                        val sourceDrawable = view.drawable
                        if (sourceDrawable != null) {
                            probeW = sourceDrawable.intrinsicWidth
                            probeH = sourceDrawable.intrinsicHeight
                        }
                    }
                    if (it.x < 0) {
                        it.x = 0
                    }
                    if (it.x > probeW) {
                        it.x = probeW
                    }

                    if (it.y < 0) {
                        it.y = 0
                    }
                    if (it.y > probeH) {
                        it.y = probeH
                    }
                }
            } else {
                // Same clamping without the minimum-side step; the bounds are re-read for each
                // point but stay the same.
                points.forEach {
                    var probeW = bitmap.width
                    var probeH = bitmap.height
                    if (view != null) {
                        val sourceDrawable = view.drawable
                        if (sourceDrawable != null) {
                            probeW = sourceDrawable.intrinsicWidth
                            probeH = sourceDrawable.intrinsicHeight
                        }
                    }
                    if (it.x < 0) {
                        it.x = 0
                    }
                    if (it.x > probeW) {
                        it.x = probeW
                    }

                    if (it.y < 0) {
                        it.y = 0
                    }
                    if (it.y > probeH) {
                        it.y = probeH
                    }
                }
            }

            // Rebuilds the corners as an axis-aligned rectangle. Left is the larger of lt.x and
            // lb.x; top is the smaller of lt.y and rt.y; right is the smaller of rt.x and rb.x;
            // bottom is the smaller of rb.y and lb.y. For lt(10,20), rt(900,30), rb(880,700),
            // lb(30,690) this gives left 30, top 20, right 880, bottom 690.
            if (points.size >= 4) {
                val x: Int
                val y: Int
                val y2: Int
                val x2: Int
                if (points[0].x < points[3].x) {
                    x = points[3].x
                } else {
                    x = points[0].x
                }

                if (points[0].y > points[1].y) {
                    y = points[1].y
                } else {
                    y = points[0].y
                }


                if (points[1].x > points[2].x) {
                    x2 = points[2].x
                } else {
                    x2 = points[1].x
                }

                if (points[2].y > points[3].y) {
                    y2 = points[3].y
                } else {
                    y2 = points[2].y
                }
                points[0].x = x
                points[0].y = y

                points[1].x = x2
                points[1].y = y

                points[2].x = x2
                points[2].y = y2

                points[3].x = x
                points[3].y = y2
            }

            points
        }
    }

    /**
     * Decodes only the header first, to get the size without allocating pixels. It then computes a
     * target whose shorter side is at most 720 px and asks Glide to load at that size.
     * futureTarget.get() blocks the IO thread until the load finishes and throws if it fails.
     */
    suspend fun getBitmapFromPath(path: String): Bitmap = withContext(Dispatchers.IO) {
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(path, options)
        var dw = options.outWidth
        var dh = options.outHeight

        // Limit the shorter side to 720 px, keeping the aspect ratio
        val maxPixel = 720
        // For a 4000x3000 image the shorter side 3000 exceeds 720, so dw = 4000*720/3000 = 960 and
        // dh = 720. Images whose shorter side is already 720 or less keep their size, and square
        // images take the else branch.
        if (dw > dh) {
            if (dh > maxPixel) {
                dw = dw * maxPixel / dh
                dh = maxPixel
            }
        } else {
            if (dw > maxPixel) {
                dh = dh * maxPixel / dw
                dw = maxPixel
            }
        }


        val futureTarget = Glide.with(ContextProvider.context).asBitmap()
            .load(path)
            .submit(dw, dh)
        futureTarget.get()
    }

    /**
     * Expects a data-URI style string and decodes only the text between the first and second comma
     * as Base64. A string with no comma throws IndexOutOfBoundsException.
     */
    suspend fun getImageCodeBitmapFromString(data: String): Bitmap = withContext(Dispatchers.IO){
        val bytes = Base64.decode(data.split(",")[1], Base64.DEFAULT)
        BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
    }

    /**
     * Same decode for a bare Base64 string with no prefix.
     */
    suspend fun getBitmapFromBase64(data: String): Bitmap = withContext(Dispatchers.IO) {
        val bytes = Base64.decode(data, Base64.DEFAULT)
        BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
    }

    /**
     * Zero degrees returns the very same instance without switching threads, so callers must not
     * assume they get a new bitmap. Otherwise the result takes the rotated bounds: 90 degrees
     * turns 400x300 into 300x400. filter=true smooths rotations that are not right angles.
     */
    suspend fun rotateBitmap(bitmap: Bitmap, degree: Int): Bitmap {
        if (degree == 0)
            return bitmap
        return withContext(Dispatchers.IO) {
            val matrix = Matrix()
            matrix.postRotate(degree.toFloat())
            Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
        }
    }

    /**
     * Perspective-crops to the given quadrilateral. If SmartCropper throws, it returns a mutable
     * ARGB_8888 copy of the whole input instead of failing.
     */
    suspend fun cropBitmap(bitmap: Bitmap, points: Array<Point>): Bitmap = withContext(Dispatchers.IO) {
        try {
            SmartCropper.crop(bitmap, points)
        } catch (e: Exception) {
            bitmap.copy(Bitmap.Config.ARGB_8888, true)
        }
    }

    /**
     * Builds a matrix that scales uniformly and centres the bitmap in a viewWidth x viewHeight
     * box. With fitCenter, the limiting side sets the scale so the whole image fits. Without it,
     * the scale stays 1 and the bitmap is only centred, so it may overflow the box or leave
     * margins.
     */
    fun getFitMatrix(
        sourceBitmap: Bitmap,
        viewWidth: Int,
        viewHeight: Int,
        fitCenter: Boolean
    ): Matrix {
        val matrix = Matrix()
        var scale = 1f
        val bmpWidth: Float = sourceBitmap.width.toFloat()
        val bmpHeight: Float = sourceBitmap.height.toFloat()
        if (fitCenter) {
            // A 2000x1000 bitmap in a 500x500 view has ratio 2 > 1, so scale = 500/2000 = 0.25.
            // The image becomes 500x250 and is translated by (0, 125).
            scale = if (bmpWidth / bmpHeight > 1.0f * viewWidth / viewHeight) {
                viewWidth * 1.0f / bmpWidth
            } else {
                viewHeight * 1.0f / bmpHeight
            }
        }
        val scaleWidth: Float = scale * bmpWidth
        val scaleHeight: Float = scale * bmpHeight
        // Scale is applied first and the translation after, so the offsets are in view pixels, not
        // bitmap pixels.
        matrix.postScale(scale, scale)
        matrix.postTranslate((viewWidth - scaleWidth) / 2, (viewHeight - scaleHeight) / 2)
        return matrix
    }

    /**
     * Renders the view's background (white when it has none) and then the view itself into a
     * bitmap of the view's current size. Returns null if that throws, for example when
     * createBitmap gets a zero width before the view has been measured.
     */
    suspend fun getBitmapFromView(v: View): Bitmap? {
        return withContext(Dispatchers.Main) {
            val bitmap: Bitmap
            var returnedBitmap: Bitmap? = null
            try {
                val width = v.width
                val height = v.height
                bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bitmap)
                v.layout(v.left, v.top, v.right, v.bottom)
                // With no background, the safe call yields null and the elvis fills the canvas
                // white; otherwise the background is drawn and the elvis is skipped.
                v.background?.draw(canvas) ?: canvas.drawColor(Color.WHITE)
                v.draw(canvas)
                returnedBitmap = bitmap
            } catch (e: Exception) {
                e.printStackTrace()
            }
            returnedBitmap
        }
    }

    /**
     * With inJustDecodeBounds true, only the size and MIME fields are filled and no pixels are
     * allocated. With false, the full image is decoded and then discarded, because only the
     * options are returned.
     */
    suspend fun getBitmapOptions(inJustDecodeBounds: Boolean, path: String): BitmapFactory.Options {
        return withContext(Dispatchers.IO) {
            val options = BitmapFactory.Options()
            options.inJustDecodeBounds = inJustDecodeBounds
            BitmapFactory.decodeFile(path, options)
            options
        }
    }

    /**
     * Only moves LocalHelper.applyFilter onto the IO dispatcher.
     */
    suspend fun filterBitmap(filter: RCFilter, bitmap: Bitmap): Bitmap {
        return withContext(Dispatchers.IO) {
            LocalHelper.applyFilter(filter, bitmap)
        }
    }

    /**
     * Composes a white a4Width x a4Height page with one picture from path, or two stacked pictures
     * (path, then path1 below a 200 px gap). Each picture is rounded, fitted into width x height,
     * and the pair is centred on the page. It deletes the files already recorded on a4Image, then
     * saves a watermarked copy when mask is set and always a plain copy. Their paths go into
     * imagePath and imagePathNoMask.
     */
    suspend fun saveA4Bitmap(
        a4Width: Int,
        a4Height: Int,
        path1: String?,
        path: String,
        width: Int,
        height: Int,
        a4Image: RCA4Image
    ) {
        withContext(Dispatchers.IO) {
            //1、合成没有logo水印图
            val a4Bitmap = Bitmap.createBitmap(a4Width, a4Height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(a4Bitmap)
            canvas.drawColor(Color.WHITE)
            val paint = Paint()
            val printBitmap : Bitmap

            // Two-picture strip of width x (2*height + 200): with width 800 and height 500 it is
            // 800x1200. The first image is fitted into rows 0..500 and the second is shifted down
            // by 700 into rows 700..1200.
            if (!TextUtils.isEmpty(path1)) {
                printBitmap = Bitmap.createBitmap(
                    width,
                    height * 2 + 200,
                    Bitmap.Config.ARGB_8888
                )
                val fgCanvas = Canvas(printBitmap)
                var bitmap1 = BitmapFactory.decodeFile(path, BitmapFactory.Options())
                bitmap1 = getRoundedBitmap(bitmap1, 15f)?:bitmap1
                fgCanvas.drawBitmap(
                    bitmap1,
                    getFitMatrix(bitmap1, width, height, true),
                    paint
                )

                var bitmap2 = BitmapFactory.decodeFile(path1!!, BitmapFactory.Options())
                bitmap2 = getRoundedBitmap(bitmap2, 15f)?:bitmap2
                val bitmap2Matrix =
                    getFitMatrix(bitmap2, width, height, true)
                // Applied after the fit matrix, so it moves the already scaled and centred second
                // image into the lower box.
                bitmap2Matrix.postTranslate(0f, height + 200f)

                fgCanvas.drawBitmap(bitmap2, bitmap2Matrix, paint)
            }else {
                printBitmap = Bitmap.createBitmap(
                    width,
                    height,
                    Bitmap.Config.ARGB_8888
                )
                val fgCanvas = Canvas(printBitmap)

                var bitmap1 = BitmapFactory.decodeFile(path, BitmapFactory.Options())
                bitmap1 = getRoundedBitmap(bitmap1, 15f)?:bitmap1
                fgCanvas.drawBitmap(
                    bitmap1,
                    getFitMatrix(bitmap1, width, height, true),
                    paint
                )
            }

            //绘制到a4Bitmap上
            val fgMatrix = Matrix()
            // Scale 1 keeps the strip at its pixel size and only the centring offset applies. A
            // strip larger than the page gets negative offsets and is clipped on both sides.
            fgMatrix.postScale(1f, 1f)
            fgMatrix.postTranslate(
                (a4Width - printBitmap.width * 1f) / 2, (a4Height - printBitmap.height * 1f) / 2
            )

            canvas.drawBitmap(printBitmap, fgMatrix, paint)

            val fileUtils = FileUtils.instance

            // The old files are removed and the fields blanked before anything new is written.
            // This is why the fallback at the end sees an empty imagePath when no watermark file
            // was saved.
            fileUtils.deleteFile(a4Image.imagePath)
            fileUtils.deleteFile(a4Image.imagePathNoMask)

            a4Image.imagePath = ""
            a4Image.imagePathNoMask = ""

            //2、添加logo水印

            a4Image.mask?.let { mask->
                val imageWidth = a4Bitmap.width
                val imageHeight = a4Bitmap.height

                // bmp stays null if building the watermark copy runs out of memory; imagePath is
                // then left empty and later set to the plain page.
                var bmp : Bitmap? = null
                try{
                    bmp = Bitmap.createBitmap(imageWidth, imageHeight, Bitmap.Config.ARGB_8888)

                    val paint = android.graphics.Paint();
                    paint.isAntiAlias = true
                    paint.isDither = true
                    paint.isFilterBitmap = true

                    val canvas = android.graphics.Canvas(bmp)
                    canvas.drawColor(android.graphics.Color.WHITE)
                    canvas.drawBitmap(a4Bitmap, android.graphics.Matrix(),paint);


                    // Vertical spacing between watermark rows: 50dp times mask.scale.
                    val gap  = DimenUtils.dp(50f) * mask.scale;
                    // Text is drawn only when there is text, a non-zero size and an alpha in (0,
                    // 255]. Otherwise the watermark copy is just the plain page on white.
                    if(!TextUtils.isEmpty(mask.text) && mask.textSize != 0f && mask.alpha > 0 && mask.alpha <= 255){
                        paint.color = mask.textColor
                        paint.alpha = (mask.alpha * 255).toInt()
                        paint.textSize = DimenUtils.dp(mask.textSize) * mask.scale
                        // rotate(-30) tilts every row 30 degrees counter-clockwise about the
                        // origin; restore undoes it for anything drawn later.
                        canvas.save()
                        canvas.rotate(-30f)
                        val d1 : Float = paint.measureText(mask.text)
                        // pi/6 is 30 degrees, and its tangent (about 0.577) pushes each row's
                        // start to -tan*height*2. For a height of 1000 that is about -1155, far
                        // enough left that the tilted rows still cover the page.
                        val alpha_d = (1f / 6 * Math.PI);
                        val pi_tan = Math.tan(alpha_d)
                        var cols = 0
                        var x = -gap
                        // Rows run from -gap to height + 2*gap in steps of gap. Within a row,
                        // copies repeat every two text widths, and odd rows shift by one text
                        // width, so copies alternate like bricks.
                        while (x <= bmp.height + gap * 2) {
                            val skipx: Float = cols % 2 * d1;
                            var skipx2: Double = -pi_tan * bmp.height * 2 + skipx
                            while (skipx2 < bmp.width) {
                                canvas.drawText(
                                    mask.text,
                                    skipx2.toFloat(),
                                    x,
                                    paint
                                )
                                skipx2 += d1 * 2
                            }
                            cols++
                            x += gap
                        }
                        canvas.restore()
                    }
                } catch ( e : OutOfMemoryError ) {
                    if(bmp != null && !(bmp.isRecycled)) {
                        bmp.recycle()
                        bmp = null;
                    }
                }

                if(bmp != null) {
                    // saveBitmap may return null; the empty path that results makes the fallback
                    // below apply.
                    a4Image.imagePath = fileUtils.saveBitmap(bmp)?:""

                }
            }

            // 3、保存已有logo和没有logo的图片
            a4Image.imagePathNoMask = fileUtils.saveBitmap(a4Bitmap)?:""

            //没有logo
            if (TextUtils.isEmpty(a4Image.imagePath)) {
                // No watermark file was written, so both fields point at the same plain page.
                a4Image.imagePath = a4Image.imagePathNoMask
            }
        }
    }


    /**
     * 按宽高等比缩放
     */
    suspend fun scaleWithMaxWidthAndHeight(
        bitmap: Bitmap,
        maxWidth: Int,
        maxHeight: Int
    ): Bitmap? {
        // Scales so both sides fit within maxWidth x maxHeight while keeping the aspect ratio; the
        // ratio is the larger of width/maxWidth and height/maxHeight. Bitmaps already within
        // bounds come back as the same instance. Otherwise the bitmap is JPEG-encoded at quality
        // 100 and decoded back with sampling and density scaling, so the result is a new,
        // re-encoded bitmap with no alpha.
        return withContext(Dispatchers.IO) {
            val widthOriginal = bitmap.width
            val heightOriginal = bitmap.height
            val compressRatioWidth = widthOriginal * 1.0f / maxWidth
            val compressRatioHeight = heightOriginal * 1.0f / maxHeight
            val compressRatio = if (compressRatioWidth > compressRatioHeight) compressRatioWidth else compressRatioHeight

            //若压缩比例太小，则不压缩
            if (compressRatio < 1) return@withContext bitmap

            //计算宽高压缩到原来的几分之一
            val widthNew = (widthOriginal / compressRatio).toInt()

            //获得以宽为标准的 宽高压缩比例的 2次幂，
            //根据2次幂进行压缩
            val powerOf2 = if (compressRatio >= 4) (compressRatio / 2).toInt().toDouble() else 1.0
            // powerOf2 is half the ratio, truncated (ratio 5.3 gives 2.0), or 1 below a ratio of
            // 4. 2^(log2 p) returns p itself up to floating error, and toInt truncates it.
            val sampleSize =
                Math.pow(2.0, ln(powerOf2) / ln(2.0)).toInt()
            // 创建一个新的 BitmapFactory.Options 对象，并设置压缩参数
            val options = BitmapFactory.Options()
            options.inSampleSize = sampleSize
            // 设置其他选项，如密度等
            options.inScaled = true
            // The density pair rescales after sampling, bringing the width close to widthNew. For
            // example, 4000 wide with maxWidth 1000 gives ratio 4, widthNew 1000 and sampleSize 2.
            // The image is sampled to 2000 and then scaled by 2000/4000 to 1000.
            options.inDensity = widthOriginal
            options.inTargetDensity = widthNew * sampleSize

            // 创建一个 ByteArrayOutputStream 对象
            val byteArrayOutputStream = ByteArrayOutputStream()
            // 将 Bitmap 压缩为 JPEG 格式，并写入 ByteArrayOutputStream 中
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream)
            // 将 ByteArrayOutputStream 转换为 ByteArrayInputStream
            byteArrayOutputStream.flush()
            // Closing a ByteArrayOutputStream has no effect, so toByteArray still returns the
            // encoded bytes.
            byteArrayOutputStream.close()
            val byteArrayInputStream = ByteArrayInputStream(
                byteArrayOutputStream.toByteArray()
            )
            // 使用 BitmapFactory 解码 ByteArrayInputStream，并返回压缩后的 Bitmap 对象
            BitmapFactory.decodeStream(byteArrayInputStream, null, options)
        }
    }
}
