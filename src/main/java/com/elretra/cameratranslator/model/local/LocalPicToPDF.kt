package com.elretra.cameratranslator.model.local

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.text.TextUtils
import app.service.error.ContextProvider
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.model.bean.RCMask
import com.elretra.cameratranslator.model.bean.RCOcrResultBean
import com.elretra.cameratranslator.model.bean.RCSignBean
import com.elretra.cameratranslator.model.bean.RCPdfConfig
import com.elretra.cameratranslator.model.bean.RCPdfDirection
import com.elretra.cameratranslator.model.bean.RCPdfSize
import com.elretra.cameratranslator.utils.FileUtils
import com.elretra.frame.exception.AppException
import app.common.utils.ui.DimenUtils
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import com.itextpdf.kernel.pdf.canvas.parser.EventType
import com.itextpdf.kernel.pdf.canvas.parser.data.IEventData
import com.itextpdf.kernel.pdf.canvas.parser.data.ImageRenderInfo
import com.itextpdf.kernel.pdf.canvas.parser.listener.IEventListener
import org.apache.pdfbox.Loader
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.PDPage
import org.apache.pdfbox.pdmodel.PDPageContentStream
import org.apache.pdfbox.pdmodel.common.PDRectangle
import org.apache.pdfbox.pdmodel.graphics.image.JPEGFactory

/**
 * Local PDF making: pages from images (with the record's signs, text watermark and, for users
 * without VIP, the ad mark), written with PDFBox.
 */
class LocalPicToPDF private constructor() {

    /** The ad mark put on each page of a PDF made for a user without VIP (createWatermark writes it). */
    val adMaskPath: String
        get() = ContextProvider.getContext().filesDir.path + "/pdf_ad_mask.jpg"

    /**
     * Collects the images drawn on the PDF pages it is given (PDF image extraction): each one is
     * written to parentDir as <folder name>_1.jpg, <folder name>_2.png ... in drawing order, and
     * results lists the files. The folder is the job's, so the names stay apart when the album
     * (which keeps a file's name) gets the images of several jobs.
     */
    class Converter(private val parentDir: String) : IEventListener {
        val results = ArrayList<String>()

        override fun eventOccurred(data: IEventData?, type: EventType?) {
            if (type != EventType.RENDER_IMAGE) return
            val image = (data as? ImageRenderInfo)?.image ?: return
            val dir = File(parentDir).apply { mkdirs() }
            val file = File(dir, "${dir.name}_${results.size + 1}.${image.identifyImageFileExtension()}")
            file.writeBytes(image.imageBytes)
            results.add(file.absolutePath)
        }
    }

    companion object {
        @JvmStatic
        val instance: LocalPicToPDF by lazy { LocalPicToPDF() }

        /**
         * Writes the ad mark (284x107, the ratio the pages place it at: white with the app's name)
         * once; later calls keep the file.
         */
        @JvmStatic
        fun createWatermark() {
            val file = File(instance.adMaskPath)
            if (file.exists()) return
            val bitmap = Bitmap.createBitmap(284, 107, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            canvas.drawColor(Color.WHITE)
            val paint = Paint()
            paint.isAntiAlias = true
            paint.color = Color.GRAY
            paint.textSize = 36f
            paint.textAlign = Paint.Align.CENTER
            val text = ContextProvider.getContext().getString(R.string.app_name)
            canvas.drawText(text, 142f, 53.5f - (paint.ascent() + paint.descent()) / 2, paint)
            file.parentFile?.mkdirs()
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it) }
            bitmap.recycle()
        }

        /**
         * Page count of a PDF; a wrong password throws PDFBox's InvalidPasswordException. The file
         * screens ask it for every pick, so a file of another kind (Word, audio...) counts as one page.
         */
        @JvmStatic
        fun getPageCount(path: String, password: String): Int =
            if (!FileUtils.isPdfFile(path)) 1 else Loader.loadPDF(File(path), password).use { it.numberOfPages }

        /** A PDF of the results' shown images, each page carrying its result's signs. */
        @Throws(AppException::class)
        suspend fun ocrResultList2Pdf(resultList: List<RCOcrResultBean>, pdfConfig: RCPdfConfig, name: String): String =
            imagePathList2Pdf(pdfConfig, resultList.map { it.displayImage }, name, resultList)

@Throws(AppException::class)
suspend fun imagePathList2Pdf(
    pdfConfig: RCPdfConfig,
    imageList: List<String>,
    name: String,
    resultBeanList: List<RCOcrResultBean>? = null
): String {
    // Totals from an earlier run are cleared first because every page below adds to these counters
    // with +=.
    FileUtils.instance.deleteFileIfInternal(pdfConfig.pdfPath)
    pdfConfig.compressSize.reset()

    if (imageList.isEmpty()) {
        throw AppException("文件不存在")
    }

    val pdfPath = FileUtils.instance.createShareFilePath(".pdf", name)

    val document = PDDocument()
    // Size check without any effect
    if (pdfConfig.compressSize.level1Size != 0L && pdfConfig.compressSize.level2Size != 0L && pdfConfig.compressSize.level3Size != 0L) {
    }

    var pageIndex = 0
    try {
        while (pageIndex < imageList.size) {
            val imgPath = imageList[pageIndex]
            val signs = if (resultBeanList == null || pageIndex >= resultBeanList.size) null else {
                resultBeanList[pageIndex].signs
            }

            val options = BitmapFactory.Options()
            options.inJustDecodeBounds = false
            val bitmap = BitmapFactory.decodeFile(imgPath, options)

            var pageW = 0
            var pageH = 0

            if (pdfConfig.size == RCPdfSize.Auto) {
                pageW = RCPdfSize.A4.width
                // Auto size fixes the width and scales the height to the image's aspect ratio. A
                // 3000x4000 image gives pageH = 4000*W/3000, about 1.33*W. The multiplication
                // comes before the integer division so precision isn't lost.
                pageH = bitmap.height * pageW / bitmap.width
            } else when (pdfConfig.direction) {
                RCPdfDirection.Vertical -> {
                    pageW = pdfConfig.size.width
                    pageH = pdfConfig.size.height
                }
                RCPdfDirection.Horizontal -> {
                    pageW = pdfConfig.size.height
                    pageH = pdfConfig.size.width
                }
                RCPdfDirection.Auto -> {
                    if (bitmap.width > bitmap.height) {
                        pageW = pdfConfig.size.width
                        // Landscape images keep the width and invert the ratio. For a 600x800 size
                        // this gives 600*600/800 = 450.
                        pageH = pdfConfig.size.width * pdfConfig.size.width / pdfConfig.size.height
                    } else {
                        pageW = pdfConfig.size.width
                        pageH = pdfConfig.size.height
                    }
                }
            }

            val page = PDPage(PDRectangle(pageW.toFloat(), pageH.toFloat()))
            document.addPage(page)
            val operation = PDPageContentStream(document, page)
            val os = ByteArrayOutputStream()

            val mask = pdfConfig.mask
            val haveMask = pdfConfig.haveAdMask

            // The page is rasterised at on-screen display width, not in page units. showH keeps
            // the page's aspect ratio, so the JPEG later fills the page without distortion.
            val showW = DimenUtils.screenWidth - ContextProvider.getContext().resources.getDimension(R.dimen.dp_20) // 显示宽度
            val showH = showW * pageH / pageW // 显示高度

            var bW = bitmap.width.toFloat()
            var bH = bitmap.height.toFloat()
            val scaleBitmapW = showW;
            val scaleBitmapH = showH;
            // The limiting side sets the scale so the whole image fits. A 2000x1000 image on a
            // 1000x1414 canvas gives s = 0.5, drawn 1000x500, then centred with y = (1414-500)/2 =
            // 457.
            val s: Float = if (bW / bH > scaleBitmapW / scaleBitmapH) {
                scaleBitmapW / bW
            } else {
                scaleBitmapH / bH
            }

            val mainPaint = Paint()
            mainPaint.isAntiAlias = true//设置抗锯齿
            mainPaint.isDither = true//设置图像的抖动
            mainPaint.isFilterBitmap = true//优化缩放后的bitmap,双线性过滤
            var mainBitmap: Bitmap? = try {
                Bitmap.createBitmap(scaleBitmapW.toInt(), scaleBitmapH.toInt(), Bitmap.Config.ARGB_8888)
            } catch (e: OutOfMemoryError) {
                null
            }
            // This becomes true only after all drawing finishes. An OutOfMemoryError partway
            // through leaves it false, and the bitmap is recycled below.
            var finishRecycle = false
            try {
                if (mainBitmap != null) {
                    val canvas = Canvas(mainBitmap)
                    val m = Matrix()

                    var x = ((scaleBitmapW - bW * s) / 2f).toDouble()
                    if (x < 0) {
                        x = 0.0
                    }
                    var y = ((scaleBitmapH - bH * s) / 2f).toDouble()
                    if (y < 0) {
                        y = 0.0
                    }
                    m.postScale(s, s)
                    m.postTranslate(x.toFloat(), y.toFloat())
                    canvas.drawColor(Color.WHITE)
                    canvas.drawBitmap(bitmap, m, mainPaint)

                    // 绘制签名或者标记
                    signs?.let { canvas.drawSigns(it, scaleBitmapW, mainPaint) }

                    canvas.drawMask(mask, scaleBitmapW, scaleBitmapH, mainPaint)
                    finishRecycle = true

                }
            } catch (e: OutOfMemoryError) {
            }

            if (!finishRecycle && mainBitmap != null && !mainBitmap.isRecycled) {
                // 回收
                mainBitmap.recycle()
                mainBitmap = null
            }


            var adBitmapOs: ByteArrayOutputStream? = null
            if (haveMask) {
                adBitmapOs = ByteArrayOutputStream()
                val adBitmap = BitmapFactory.decodeFile(LocalPicToPDF.instance.adMaskPath)
                adBitmap.compress(Bitmap.CompressFormat.JPEG, 100, adBitmapOs)
            }

            // Each level is encoded only to measure its size. os is reset after each, so it holds
            // only the final encoding below.
            mainBitmap!!.compress(Bitmap.CompressFormat.JPEG, 100, os)
            val level1Size = os.size()
            os.reset()
            mainBitmap.compress(Bitmap.CompressFormat.JPEG, 80, os)
            val level2Size = os.size()
            os.reset()
            mainBitmap.compress(Bitmap.CompressFormat.JPEG, 50, os)
            val level3Size = os.size()
            os.reset()

            // 统计文件大小
            pdfConfig.compressSize.level1Size += level1Size
            pdfConfig.compressSize.level2Size += level2Size
            pdfConfig.compressSize.level3Size += level3Size
            // The ad image is always JPEG 100, so the same size is added to every level.
            if (adBitmapOs != null) {
                pdfConfig.compressSize.level1Size += adBitmapOs.size().toLong()
                pdfConfig.compressSize.level2Size += adBitmapOs.size().toLong()
                pdfConfig.compressSize.level3Size += adBitmapOs.size().toLong()
            }

            // 根据压缩等级来设置压缩质量
            val quality = when (pdfConfig.compressLevel) {
                0 -> 100
                1 -> 80
                2 -> 50
                else -> 100
            }

            mainBitmap.compress(Bitmap.CompressFormat.JPEG, quality, os)
            val bytes = os.toByteArray()

            // The page image is stretched to the full page. The canvas already has the page's
            // aspect ratio.
            operation.drawImage(JPEGFactory.createFromByteArray(document, bytes), 0f, 0f, pageW.toFloat(), pageH.toFloat())
            if (adBitmapOs != null) {
                // The ad is one third of the page width, keeps a 284:107 width-to-height ratio,
                // and is inset 15 from the right and top edge. With pageW 600 this gives 200x75.4
                // at x = 385.
                val wm: Double = pageW.toDouble() / 3
                val hm: Double = (107 * wm / 284)

                // PDF y runs up from the bottom: 15 from the top edge.
                operation.drawImage(
                    JPEGFactory.createFromByteArray(document, adBitmapOs.toByteArray()),
                    (pageW - wm - 15.0).toFloat(),
                    (pageH - 15.0 - hm).toFloat(),
                    wm.toFloat(),
                    hm.toFloat()
                )
            }
            operation.close()

            // This advances only after a page is added; the loop stops after the last image.
            pageIndex++
        }
        // A password set on the PDF (the encrypt tool) is required to open it.
        if (pdfConfig.password.isNotEmpty()) document.protect(
            org.apache.pdfbox.pdmodel.encryption.StandardProtectionPolicy(pdfConfig.password, pdfConfig.password,
                org.apache.pdfbox.pdmodel.encryption.AccessPermission()).apply { encryptionKeyLength = 128 })
        document.save(File(pdfPath))
    } catch (e: Exception) {
        throw AppException("转换失败")
    } finally {
        document.close()
    }
    return pdfPath
}
    }
}

/** Draws the signs where they were placed on a page picture [width] pixels wide (a sign's matrix is in pixels of its page width). */
fun Canvas.drawSigns(signs: List<RCSignBean>, width: Float, paint: Paint?) {
    signs.forEach {
        val signImg = BitmapFactory.decodeFile(it.path)
        val scaleM = Matrix()
        it.floatArray?.let {
            scaleM.setValues(it)
        }
        val k = width / it.pageWidth
        scaleM.postScale(k, k)
        drawBitmap(signImg, scaleM, paint)
    }
}

/** Draws the text mark over a page picture [scaleBitmapW] x [scaleBitmapH] pixels: its text in staggered rows turned 30°, sized in dp. */
fun Canvas.drawMask(mask: RCMask?, scaleBitmapW: Float, scaleBitmapH: Float, mainPaint: Paint) {
    if (mask != null) {
        val (texts, alpha, gao, color) = mask
        val count = DimenUtils.dpToPx(50f)
        // The watermark is drawn only with non-empty text, a non-zero size and
        // alpha in (0, 255].
        if (!TextUtils.isEmpty(texts) && gao != 0.0f && !(alpha <= 0 || alpha > 255)) {
            mainPaint.color = color
            mainPaint.alpha = (255f * alpha).toInt()
            mainPaint.textSize = DimenUtils.dpToPx(gao).toFloat()

            save()
            rotate(-30f)

            val textWith: Float = mainPaint.measureText(texts)
            val angle: Double = 30f / 180 * Math.PI
            val tan = Math.tan(angle)
            var h = -count
            var i = 0
            while (h <= scaleBitmapH + count * 2) {
                // Odd rows start shifted by one text width
                var w: Double = -tan * scaleBitmapH * 2 + i % 2 * textWith
                while (w < scaleBitmapW) {
                    drawText(texts, w.toFloat(), h.toFloat(), mainPaint)
                    // Text repeats every two widths, and the odd-row shift
                    // staggers rows into a checkerboard.
                    w += 2 * textWith
                }
                h += count
                i++
            }

            restore()
        }
    }
}
