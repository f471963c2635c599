/*
 * Implements LocalService with on-device image and file work: ID-photo variants on colored or
 * gradient backgrounds, a printable sheet of tiled copies, file chunking, downloads, bitmap
 * saving, text-to-document conversion, and object counting with an on-device model that draws
 * numbered boxes. Most overrides only forward to a public helper of the same class and pass their
 * arguments through. File-heavy methods go through runOnIo, which moves the work onto
 * Dispatchers.IO, while others go through runTask. imageCount starts the model with a listener and
 * then polls an AtomicBoolean that the listener sets, so the saving steps wait until drawing and
 * counting are finished.
 */
package com.elretra.cameratranslator.model.local.impl

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.Log
import app.analytics.GradientColors
import app.prefs.LocalService
import app.image.resize.ImageResizer
import app.util.ext.common.base.core.task.runTask
import com.elretra.cameratranslator.imagecount.ModelManager
import com.elretra.cameratranslator.imagecount.ScanCounter
import com.elretra.cameratranslator.model.bean.RCOcrResultBean
import com.elretra.cameratranslator.model.bean.SpecInfo
import com.elretra.cameratranslator.model.ex.OcrException
import com.elretra.cameratranslator.model.local.BitmapUtils
import com.elretra.cameratranslator.model.local.LocalHelper
import com.elretra.cameratranslator.utils.FileUtils
import com.elretra.cameratranslator.model.repository.impl.txtToPDF
import com.elretra.cameratranslator.model.repository.impl.txtToWord
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.io.RandomAccessFile
import java.util.UUID

class LocalServiceImpl  : LocalService {

    /**
     * Returns a map from each entry of specInfo.colors to a JPEG path, in the order of that list.
     * A color is left out when the resized image could not be decoded or its file could not be
     * written.
     */
    override suspend fun buildSpecParams(imagePath: String,  specInfo: SpecInfo): LinkedHashMap<String, String> {
        val pathMap = LinkedHashMap<String, String>()

        runTask {
            val cacheSubDirectory = FileUtils.getCacheSubDirectory("idPhoto")

            if (!cacheSubDirectory.exists())
                cacheSubDirectory.mkdir()

            val cacheFile = cacheSubDirectory.absolutePath + File.separator + UUID.randomUUID().toString() + ".png"

            ImageResizer.resize(imagePath, cacheFile, specInfo.width, specInfo.height)

            val originBitmap = BitmapFactory.decodeFile(cacheFile)

            for (color in specInfo.colors) {
                var bitmap: Bitmap? = null
                // A null decode result or a zero dimension leaves bitmap null, so no file is
                // written for this color.
                if (originBitmap != null && originBitmap.height != 0 && originBitmap.width != 0) {
                    val width = originBitmap.width
                    val height = originBitmap.height

                    bitmap = Bitmap.createBitmap(width, height, originBitmap.config)

                    val newCan = Canvas(bitmap)
                    val paint = Paint()

                    // Colors are matched in two steps, first from key to label and then from label
                    // to gradient; any key that is not listed falls through to gradient3.
                    val gradientColors = when(color) {
                        "blue" -> "蓝"
                        "red" -> "红"
                        "red_gradual" -> "红色渐变"
                        "gray_gradual" -> "灰色渐变"
                        "blue_gradual" -> "蓝色渐变"
                        else -> "白"
                    }

                    val colors = when(gradientColors) {
                        "红" -> GradientColors.gradient2
                        "蓝" -> GradientColors.gradient1
                        "蓝色渐变" -> GradientColors.gradient4
                        "灰色渐变" -> GradientColors.gradient6
                        "红色渐变" -> GradientColors.gradient5
                        "渐变蓝" -> GradientColors.gradient4
                        else -> GradientColors.gradient3
                    }
                    // The gradient runs top to bottom over the full height, and null positions
                    // spread the colors evenly. The resized image is drawn over it, so transparent
                    // areas of the PNG show the background.
                    paint.shader = LinearGradient(0f, 0f, 0f, height.toFloat(), colors, null, Shader.TileMode.CLAMP)
                    newCan.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)
                    newCan.save()
                    newCan.drawBitmap(originBitmap, 0f, 0f, paint)
                }

                val fileName = UUID.randomUUID().toString() + ".jpeg"

                if (bitmap != null) {
                    val tempOutDir = FileUtils.getTempOut().absolutePath
                    val dpi = specInfo.dpi
                    val cacheEditorFile = File(tempOutDir, fileName)
                    var fos: FileOutputStream? = null
                    var byteArrayOutputStream: ByteArrayOutputStream? = null
                    var tempPath: String? = null
                    try {
                        fos = FileOutputStream(cacheEditorFile)
                        byteArrayOutputStream = ByteArrayOutputStream()
                        // Compresses at quality 100, and the density bytes in the JFIF APP0 header
                        // are patched afterwards. Index 13 follows SOI(2) + marker(2) + length(2)
                        // + "JFIF\0"(5) + version(2), which assumes the encoder writes APP0 right
                        // after SOI.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream)
                        val byteArray = byteArrayOutputStream.toByteArray()
                        // JFIF header: density unit (dots per inch), then X and Y density
                        byteArray[13] = 1
                        // The dpi is stored as a big-endian 16-bit value; for example, 300 becomes
                        // the bytes 0x01 and 0x2C. Values above 65535 keep only their low 16 bits.
                        byteArray[14] = (dpi shr 8).toByte()
                        byteArray[15] = (dpi and 255).toByte()
                        // The Y density copies the X density, so both axes get the same dpi.
                        byteArray[16] = byteArray[14]
                        byteArray[17] = byteArray[15]
                        fos.write(byteArray)
                        tempPath = cacheEditorFile.absolutePath
                    } catch (e: IOException) {
                        e.printStackTrace()
                    } finally {
                        try {
                            fos?.close()
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                    }
                    if (tempPath != null) {
                        pathMap[color] = tempPath
                    }
                }

            }

            //回收缓存图片
            originBitmap?.recycle()
            // Both the resized temp file and the input at imagePath are deleted, even when no color was
            // written.
            FileUtils.deleteFile(cacheFile)
            FileUtils.deleteFile(imagePath)
        }

        return pathMap

    }

    /**
     * Copies the file in ranges of about 1 MiB through LocalHelper.copyRangeToTemp, which adds to
     * list, and startPos takes each call's return value.
     */
    override suspend fun listImageFiles(
        dir: File
    ): ArrayList<File> = runOnIo{
        val originFile = dir
        val partSize = 1024 * 1024
        var randomAccessFile: RandomAccessFile? = null
        val list: ArrayList<File> = ArrayList()

        try {
            randomAccessFile = RandomAccessFile(originFile, "r")
            val totalSize = randomAccessFile.length()
            // For example, 3.5 MiB gives 3 - 1 = 2 full ranges ending at 1 MiB and 2 MiB. The
            // remainder call then takes index 2 and covers the last 1.5 MiB.
            val count = (totalSize / partSize).toInt() - 1

            var startPos: Long = 0
            for (i in 0 until count) {
                startPos = LocalHelper.copyRangeToTemp(originFile, i, startPos, partSize.toLong() * (i + 1), list)
            }

            if (totalSize - startPos > 0) {
                startPos = LocalHelper.copyRangeToTemp(originFile, count, startPos, totalSize, list)
            }

        } finally {
            try {
                randomAccessFile?.close()
            } catch (e: Throwable) {
                Log.e("TAG", "splitFile: ", e)
            }
        }

        list
    }

    /**
     * Uses prefix as the file name and the default recycle = true; isSquare is not passed on.
     */
    override suspend fun saveBitmap(bitmap: Bitmap, prefix: String, isSquare: Boolean): File = saveImageToFile(bitmap, prefix)

    suspend fun saveImageToFile(bitmap: Bitmap, name: String = "", recycle: Boolean = true): File = runOnIo {
        val url = FileUtils.saveBitmap(bitmap, recycle, name = name)
        File(url)

    }

    /**
     * Passes imagePath on as the record name used to build both output file names.
     */
    override suspend fun buildOcrPair(
        imagePath: String,
        script: RCOcrResultBean,
        configModel: ModelManager.ModelBean
    ): Pair<String, String?> = imageCount(imagePath, script, configModel)

    /**
     * Rebuilds the edited image by loading the original, filtering it, rotating it and cropping it
     * to the stored points. It then counts objects with the model and saves the plain crop and an
     * annotated copy. The result pairs the annotated file path with the count text.
     */
    suspend fun imageCount(
        recordName: String,
        ocrResultBean: RCOcrResultBean,
        modelBean: ModelManager.ModelBean
    ): Pair<String, String> = runTask {
        val info = StringBuilder()
        var nextObj: File? = null

        val originBitmap = BitmapUtils.getBitmapFromPath(ocrResultBean.originalFile)

        val bitmap = BitmapUtils.filterBitmap(ocrResultBean.filter, originBitmap)
        var b = BitmapUtils.rotateBitmap(bitmap, ocrResultBean.rotate)

        val pointF = BitmapUtils.getCropPoints(
            b,
            ocrResultBean.isCropAll,
            ocrResultBean.points
        )

        b = BitmapUtils.cropBitmap(b, pointF)

        val imageBitmap = b
        var outputBitmap: Bitmap? = null
        val complete = java.util.concurrent.atomic.AtomicBoolean(false)
        // The counter is initialized, its model is loaded from the path stored for modelBean, and
        // only then is it run.
        ScanCounter.INSTANCE.initialize()
        ScanCounter.INSTANCE.loadModel(ModelManager.INSTANCE.getModelFileStorePath(modelBean))
        ScanCounter.INSTANCE.runModel(imageBitmap, modelBean.minScore, object : ScanCounter.ScanListener {
            override fun onStart() {

            }

            override fun onResult(objs: ArrayList<ScanCounter.Detection>?) {
                outputBitmap = Bitmap.createBitmap(imageBitmap)

                val colorStr = modelBean.color
                val showType = modelBean.showType
                val detections = objs!!
                ScanCounter.INSTANCE.sortDetections(detections)

                val canvas = Canvas(outputBitmap!!)

                val paint = Paint()
                paint.isAntiAlias = true
                paint.style = Paint.Style.FILL_AND_STROKE
                val color = Color.parseColor(colorStr)

                val outlineColor =
                    Color.argb(255, Color.red(color), Color.green(color), Color.blue(color))
                val fillColor = Color.argb(100, Color.red(color), Color.green(color), Color.blue(color))

                // The label size is the mean of half the shorter side of each box; boxes of 40x60
                // and 80x100 give (20 + 40) / 2 = 30. An empty list gives 0/0 = NaN, the loop
                // draws nothing and the count is 0.
                var textSize = 0f
                for (detection in detections) {
                    textSize += (0.5f * Math.min(detection.box.width(), detection.box.height()))
                }
                textSize /= detections.size
                var i = 1
                // Each box is drawn in sorted order and numbered from 1. A fill at alpha 100 comes
                // first, then an opaque 2-pixel outline, using an oval when showType is 0 and a
                // rectangle otherwise.
                for (detection in detections) {
                    paint.style = Paint.Style.FILL
                    paint.color = fillColor
                    if (showType == 0) {
                        canvas.drawOval(detection.box, paint)
                    } else {
                        canvas.drawRect(detection.box, paint)
                    }

                    paint.style = Paint.Style.STROKE
                    paint.strokeWidth = 2.0f
                    paint.color = outlineColor
                    if (showType == 0) {
                        canvas.drawOval(detection.box, paint)
                    } else {
                        canvas.drawRect(detection.box, paint)
                    }

                    paint.textSize = textSize
                    paint.style = Paint.Style.FILL
                    paint.color = Color.WHITE
                    val textWidth = paint.measureText((i).toString())
                    // Centers the number in the box. The baseline uses -(descent + ascent) / 2
                    // because ascent is negative.
                    val txtX = detection.box.left + (detection.box.width() - textWidth) / 2
                    val txtY = detection.box.top + (detection.box.height() - paint.descent() - paint.ascent()) / 2
                    canvas.drawText((i++).toString(), txtX, txtY, paint)
                }
                // Appends a fixed label followed by the detection count.
                info.append("\u603b\u8ba1: ").append(detections.size)
                // Set last (and atomically): onResult runs on the main thread, the poll below on a
                // worker, which must not take the copy or the count before they are made.
                complete.set(true)
            }
        })

        // Polls every 100 ms with no timeout, so if onResult never runs, this loop ends only when
        // the coroutine is cancelled.
        while (!complete.get()) {
            delay(100)
        }

        if (outputBitmap == null) {
            throw OcrException(20026)
        }

        // The unannotated crop is saved first, and its path is stored in ocrResultBean.cropFile.
        nextObj = saveImageToFile(imageBitmap, "${recordName}_原图_.jpg")
        ocrResultBean.cropFile = nextObj.absolutePath

        val saveBitmapFile = saveImageToFile(outputBitmap, "${recordName}.jpg")
        Pair(saveBitmapFile.absolutePath, info.toString())
    }

    override suspend fun saveResponseBody(body: ResponseBody, saveDir: String, fileName: String): File = writeResponseBodyToDisk(body, saveDir, fileName)

    /**
     * Streams the body in 4 KiB chunks to the path that FileUtils builds from the directory and
     * name, then closes both streams in finally.
     */
    suspend fun writeResponseBodyToDisk(body: ResponseBody, url: String, name: String): File = runOnIo {
        val outputPath = FileUtils.getDownloadFilePath(url, name)

        var inputStream: InputStream? = null
        var outputStream: OutputStream? = null
        try {
            val fileReader = ByteArray(4096)
            val fileSize: Long = body.contentLength()

            inputStream = body.byteStream()
            outputStream = FileOutputStream(outputPath)

            while (true) {
                val read: Int = inputStream.read(fileReader)

                if (read == -1) {
                    break
                }

                outputStream.write(fileReader, 0, read)

            }

            outputStream.flush()
        } finally {
            inputStream?.close()
            outputStream?.close()
        }

        File(outputPath)
    }

    /**
     * Treats fileName as the path of the photo to tile.
     */
    override suspend fun readCache(fileName: String): String? = makePrintIdPhoto(fileName)

    /**
     * Tiles the photo onto a white 1200x1800 sheet with 36-pixel gaps. It tries both the portrait
     * and the landscape sheet and keeps the one that fits more copies. With integer division, a
     * photo wider than 600 or taller than 900 pixels gives null and nothing is saved.
     */
    suspend fun makePrintIdPhoto(path: String): String? = runTask {
        var delx = 36
        var dely = 36
        val targetW = 1200
        val targetH = 1800

        var bitmapIdPhotoPrint: Bitmap? = null
        var bitmapIdPhotoPrintPath: String? = null

        val bitmap = BitmapFactory.decodeFile(path)
        val w = bitmap.width
        val h = bitmap.height

        if (targetW / w < 2) {
            bitmapIdPhotoPrintPath = null
        } else if (targetH / h < 2) {
            bitmapIdPhotoPrintPath = null
        } else {
            val max_w = targetW - delx
            val max_h = targetH - dely
            // For a 300x400 photo, portrait fits 1164/336 = 3 across and 1764/436 = 4 down, which
            // is 12 copies. Landscape fits 1764/336 = 5 across and 1164/436 = 2 down, which is 10,
            // so portrait wins. On a tie, landscape is chosen.
            var x = max_w / (w + delx)
            var y = max_h / (h + dely)
            val x1 = max_h / (w + delx)
            val y1 = max_w / (h + dely)
            val isY: Boolean

            if (x * y > x1 * y1) {
                isY = false
            } else {
                isY = true
                x = x1
                y = y1
            }

            val retW = if (isY) targetH else targetW
            val retH = if (isY) targetW else targetH

            bitmapIdPhotoPrint = Bitmap.createBitmap(retW, retH, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmapIdPhotoPrint)
            canvas.drawColor(Color.parseColor("#ffffff"))
            // The grid is centered. For the 300x400 case, the top offset is 36 + (1800 - 1780) / 2
            // = 46. The left offset is 36 + (1200 - 1044) / 2 = 114, which leaves 114 pixels on
            // the right too.
            val xxx = dely + (retH - (h * y + (y + 1) * delx)) / 2
            var dy = xxx
            for (i in 0 until y) {
                var dx = delx + (retW - (w * x + (x + 1) * delx)) / 2
                for (j in 0 until x) {
                    canvas.drawBitmap(bitmap, dx.toFloat(), dy.toFloat(), null)
                    dx += delx + bitmap.width
                }
                dy += dely + bitmap.height
            }
            bitmapIdPhotoPrintPath =  FileUtils.saveBitmap(bitmapIdPhotoPrint)
        }

        bitmapIdPhotoPrintPath
    }

    /** Writes the text as a PDF document at outPath (see txtToPDF). */
    override suspend fun textToPDF(text: String, outPath: String): String = runOnIo { txtToPDF(text, outPath) }

    /** Writes the text as a Word (.docx) document at outPath (see txtToWord). */
    override suspend fun textToWord(text: String, outPath: String): String = runOnIo { txtToWord(text, outPath) }

    /**
     * Writes one piece per read, named name.0, name.1 and so on, into the chunks cache directory.
     * A read can return less than the 1 MiB buffer, so pieces may be smaller, and files with the
     * same names are overwritten.
     */
    override suspend fun splitFile(file: File): ArrayList<File> = runOnIo {
        val dir = FileUtils.getCacheSubDirectory("chunks")
        val pieces = arrayListOf<File>()
        file.inputStream().use { input ->
            val buffer = ByteArray(1024 * 1024)
            var index = 0
            while (true) {
                val read = input.read(buffer)
                // End of stream (-1) stops the loop, so an empty file gives an empty list.
                if (read <= 0) break
                val piece = File(dir, "${file.name}.$index")
                piece.outputStream().use { it.write(buffer, 0, read) }
                pieces.add(piece)
                index++
            }
        }
        pieces
    }

    /**
     * Runs block on Dispatchers.IO, suspending the caller until it finishes, and returns its
     * result or rethrows its exception.
     */
    suspend fun <T> runOnIo(block: suspend () -> T): T {
        return withContext(Dispatchers.IO) {
            block()
        }
    }

}
