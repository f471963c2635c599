/*
 * Stores the output of FileUtils.compressBitmap for rendered pages in a shared string ref, so the
 * caller reads the result after rendering; a null compression result stores an empty string.
 */
package app.prefs

import android.graphics.Bitmap
import com.hudun.pdfkits.pdfiumwraper.PdfiumDocument
import com.hudun.pdfkits.pdfiumwraper.PdfiumPagesRenderCallback
import com.elretra.cameratranslator.utils.FileUtils
import kotlin.jvm.internal.Ref

class TextRenderCallback(val result: Ref.ObjectRef<String>) : PdfiumPagesRenderCallback {
    override fun rendStart(document: PdfiumDocument?): Boolean {
        return false
    }

    override fun rend(pageIndex: Int, bitmap: Bitmap?): Boolean {
        bitmap?.let {
            // Overwrites rather than appends: with three pages, only the third page's result
            // remains.
            result.element = FileUtils.compressBitmap(bitmap = it,true)?:""
        }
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

    override fun rendEnd(): Boolean {
        return true
    }
}
