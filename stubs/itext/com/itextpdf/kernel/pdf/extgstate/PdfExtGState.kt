/* Stand-in for iText 7's graphics state dictionary (see stubs/itext PdfDocument): fill opacity only. */
package com.itextpdf.kernel.pdf.extgstate

class PdfExtGState {
    internal var fillOpacity: Float? = null
    fun setFillOpacity(fillOpacity: Float): PdfExtGState = apply { this.fillOpacity = fillOpacity }
}
