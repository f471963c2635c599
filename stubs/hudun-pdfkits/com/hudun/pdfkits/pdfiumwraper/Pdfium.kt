/* Stand-in for the vendor's Pdfium wrapper (see PdfiumWraper): an open document and the render callback. */
package com.hudun.pdfkits.pdfiumwraper

import android.graphics.Bitmap
import org.apache.pdfbox.pdmodel.PDDocument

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
