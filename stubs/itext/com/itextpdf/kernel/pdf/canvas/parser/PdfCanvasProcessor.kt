/*
 * Stand-in for iText 7's content-stream processor (see stubs/itext PdfDocument), for image extraction
 * only: PDFBox runs the page's content and each image it draws (in forms too) is told to the listener
 * as a RENDER_IMAGE event, in drawing order.
 */
package com.itextpdf.kernel.pdf.canvas.parser

import com.itextpdf.kernel.pdf.PdfPage
import com.itextpdf.kernel.pdf.canvas.parser.data.ImageRenderInfo
import com.itextpdf.kernel.pdf.canvas.parser.listener.IEventListener
import com.itextpdf.kernel.pdf.xobject.PdfImageXObject
import org.apache.pdfbox.contentstream.PDFStreamEngine
import org.apache.pdfbox.contentstream.operator.Operator
import org.apache.pdfbox.cos.COSBase
import org.apache.pdfbox.cos.COSName
import org.apache.pdfbox.pdmodel.graphics.form.PDFormXObject
import org.apache.pdfbox.pdmodel.graphics.image.PDImageXObject

enum class EventType { BEGIN_TEXT, RENDER_TEXT, END_TEXT, RENDER_IMAGE, RENDER_PATH, CLIP_PATH_CHANGED }

class PdfCanvasProcessor(private val eventListener: IEventListener) {
    fun processPageContent(page: PdfPage) {
        object : PDFStreamEngine() {
            override fun processOperator(operator: Operator, operands: List<COSBase>) {
                if (operator.name == "Do" && operands.firstOrNull() is COSName) {
                    when (val xObject = resources?.getXObject(operands[0] as COSName)) {
                        is PDImageXObject -> eventListener.eventOccurred(ImageRenderInfo(PdfImageXObject(xObject)), EventType.RENDER_IMAGE)
                        is PDFormXObject -> showForm(xObject)
                        else -> Unit
                    }
                } else {
                    super.processOperator(operator, operands)
                }
            }
        }.processPage(page.page)
    }
}
