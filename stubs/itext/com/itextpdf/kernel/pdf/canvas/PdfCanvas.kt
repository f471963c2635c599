/*
 * Stand-in for iText 7's PdfCanvas (see stubs/itext PdfDocument): a new content stream appended to the
 * page (PDFBox), to which the called operators are written at once.
 */
package com.itextpdf.kernel.pdf.canvas

import com.itextpdf.kernel.pdf.PdfPage
import com.itextpdf.kernel.pdf.extgstate.PdfExtGState
import org.apache.pdfbox.pdmodel.PDPageContentStream
import org.apache.pdfbox.pdmodel.graphics.state.PDExtendedGraphicsState

class PdfCanvas(private val page: PdfPage) {
    private fun write(block: PDPageContentStream.() -> Unit) {
        PDPageContentStream(page.document.pd, page.page, PDPageContentStream.AppendMode.APPEND, true).use { it.block() }
    }

    fun saveState(): PdfCanvas = apply { write { saveGraphicsState() } }

    fun setExtGState(extGState: PdfExtGState): PdfCanvas = apply {
        val gs = PDExtendedGraphicsState()
        extGState.fillOpacity?.let { gs.nonStrokingAlphaConstant = it }
        write { setGraphicsStateParameters(gs) }
    }
}
