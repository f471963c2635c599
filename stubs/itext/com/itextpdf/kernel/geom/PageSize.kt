/* Stand-in for iText 7's page geometry (com.itextpdf.kernel.geom; see stubs/itext PdfDocument). */
package com.itextpdf.kernel.geom

open class Rectangle(val width: Float, val height: Float)

class PageSize(width: Float, height: Float) : Rectangle(width, height) {
    companion object {
        @JvmField val A4 = PageSize(595f, 842f)
    }
}
