/*
 * Stand-in for the vendor's Pdfium wrapper (com.hudun.pdfkits, not served; a native Pdfium build). Pages
 * are drawn with Apache PDFBox at the set dpi and handed to the callback as Android bitmaps. A document
 * that needs a password it was not given (or a wrong one) throws PdfPasswordException.
 * The callback: rendStart (true stops before any page), for each page while rendContine answers true,
 * getBitmap (a bitmap to draw into, or null for a new one) and rend, then rendEnd.
 */
package com.hudun.pdfkits.pdfiumwraper

import android.content.Context
import android.graphics.Bitmap
import android.os.ParcelFileDescriptor
import com.hudun.pdfkits.pdfiumcore.PdfPasswordException
import org.apache.pdfbox.Loader
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.encryption.InvalidPasswordException
import org.apache.pdfbox.rendering.ImageType
import org.apache.pdfbox.rendering.PDFRenderer
import java.io.FileInputStream

class PdfiumDocument internal constructor(internal val document: PDDocument) {
    val pageCount: Int get() = document.numberOfPages
}

interface PdfiumPagesRenderCallback {
    fun rendStart(document: PdfiumDocument?): Boolean
    fun rend(pageIndex: Int, bitmap: Bitmap?): Boolean
    fun getBitmap(pageIndex: Int, width: Int, height: Int, scale: Double): Bitmap?
    fun rendContine(): Boolean
    fun rendEnd(): Boolean
}

class PdfiumWraper(private val context: Context) {
    private var dpi = 72

    fun setDpi(dpi: Int) {
        this.dpi = dpi
    }

    fun getDocumentPageCount(document: PdfiumDocument?): Int = document?.pageCount ?: 0

    fun renderPage(fd: ParcelFileDescriptor, password: String?, pageIndex: Int, callback: PdfiumPagesRenderCallback) =
        render(fd, password, callback) { listOf(pageIndex) }

    fun renderAllPage2(fd: ParcelFileDescriptor, password: String?, callback: PdfiumPagesRenderCallback) =
        render(fd, password, callback) { (0 until it).toList() }

    private fun render(fd: ParcelFileDescriptor, password: String?, callback: PdfiumPagesRenderCallback, pages: (Int) -> List<Int>) {
        val bytes = fd.use { FileInputStream(it.fileDescriptor).readBytes() }
        val document = try {
            Loader.loadPDF(bytes, password ?: "")
        } catch (e: InvalidPasswordException) {
            throw PdfPasswordException(e.message)
        }
        document.use {
            val doc = PdfiumDocument(it)
            if (callback.rendStart(doc)) return
            val renderer = PDFRenderer(it)
            val scale = dpi / 72.0
            for (index in pages(it.numberOfPages)) {
                if (!callback.rendContine()) break
                val image = renderer.renderImage(index, scale.toFloat(), ImageType.RGB)
                val pixels = image.getRGB(0, 0, image.width, image.height, null, 0, image.width)
                val bitmap = callback.getBitmap(index, image.width, image.height, scale)
                    ?: Bitmap.createBitmap(image.width, image.height, Bitmap.Config.ARGB_8888)
                bitmap.setPixels(pixels, 0, image.width, 0, 0, image.width, image.height)
                callback.rend(index, bitmap)
            }
            callback.rendEnd()
        }
    }
}
