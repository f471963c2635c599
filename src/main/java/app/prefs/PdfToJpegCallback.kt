/*
 * Saves each Pdfium-rendered page bitmap as a JPEG under destPath and reports progress and saved
 * paths to an OcrCallback. rendStart stores the page count in the shared total ref that rend
 * divides by, so it must run first; rendEnd passes the gathered savedPaths to onSuccess.
 */
package app.prefs

import android.graphics.Bitmap
import com.hudun.pdfkits.pdfiumwraper.PdfiumDocument
import com.hudun.pdfkits.pdfiumwraper.PdfiumPagesRenderCallback
import com.hudun.pdfkits.pdfiumwraper.PdfiumWraper
import com.elretra.cameratranslator.utils.FileUtils
import kotlin.jvm.internal.Ref

class PdfToJpegCallback(
    val callback: OcrCallback,
    val total: Ref.IntRef,
    val destPath: String,
    val savedPaths: ArrayList<String>,
    val wrapper: PdfiumWraper
) : PdfiumPagesRenderCallback {
    override fun rendStart(document: PdfiumDocument?): Boolean {
        total.element = wrapper.getDocumentPageCount(document)
        return false
    }

    /**
     * Progress example: page index 5 of 20 pages gives 5 / 20.0 * 100 = 25.
     */
    override fun rend(pageIndex: Int, bitmap: Bitmap?): Boolean {
        // progress in percent of the page count read in rendStart
        callback.onProgress((pageIndex / total.element.toFloat() * 100).toInt())
        bitmap?.let {
            val path =
                FileUtils.saveBitmapToPath(
                    bitmap = it,
                    destPath = destPath,
                    format = Bitmap.CompressFormat.JPEG
                )
            // A null path from saveBitmapToPath leaves that page out of the list.
            path?.let {
                savedPaths.add(it)
            }
            bitmap.recycle()
        }
        return true
    }

    override fun rendEnd(): Boolean {
        callback.onSuccess(savedPaths)
        return true
    }

    override fun getBitmap(
        pageIndex: Int,
        width: Int,
        height: Int,
        scale: Double
    ): Bitmap? {
        return null
    }

    override fun rendContine(): Boolean {
        return true
    }
}
