/*
 * Stand-in for iText 7's layout Document (see stubs/itext PdfDocument), drawing with PDFBox: a paragraph
 * is broken into lines that fit the A4 page inside 36 pt margins (at spaces where it can, else between
 * characters; '\n' starts a line) at 12 pt with 1.2 leading, adding pages as it goes; showTextAligned
 * draws one paragraph at a point of the given page (the last one unless told), rotated by its angle plus the
 * given one (radians), standing on the point (VerticalAlignment.BOTTOM). Pages stay open until close, so
 * immediateFlush changes nothing here; pages are A4, the size callers give.
 */
package com.itextpdf.layout

import com.itextpdf.io.font.FontProgramFactory
import com.itextpdf.kernel.font.PdfFont
import com.itextpdf.kernel.font.PdfFontFactory
import com.itextpdf.kernel.pdf.PdfDocument
import com.itextpdf.kernel.pdf.PdfPage
import com.itextpdf.layout.element.Paragraph
import com.itextpdf.layout.property.Property
import com.itextpdf.layout.property.TextAlignment
import com.itextpdf.layout.property.UnitValue
import com.itextpdf.layout.property.VerticalAlignment
import com.itextpdf.kernel.geom.PageSize
import org.apache.pdfbox.pdmodel.PDPageContentStream
import org.apache.pdfbox.pdmodel.font.PDFont
import org.apache.pdfbox.util.Matrix

class Document(private val pdfDocument: PdfDocument) {
    constructor(pdfDocument: PdfDocument, pageSize: PageSize, immediateFlush: Boolean) : this(pdfDocument)

    private val margin = 36f
    private var page: PdfPage? = null
    private var y = 0f

    private fun fontOf(p: Paragraph): PDFont =
        ((p.properties[Property.FONT] as? PdfFont) ?: PdfFontFactory.createFont(FontProgramFactory.createFont("Helvetica", true), "", false))
            .resolve(pdfDocument.pd)

    private fun sizeOf(p: Paragraph): Float = (p.properties[Property.FONT_SIZE] as? UnitValue)?.value ?: 12f

    private fun width(font: PDFont, text: String, size: Float) = font.getStringWidth(text) / 1000f * size

    /** The characters the font can draw; others are left out. */
    private fun drawable(font: PDFont, text: String): String = buildString {
        var i = 0
        while (i < text.length) {
            val cp = text.codePointAt(i)
            val s = String(Character.toChars(cp))
            if (runCatching { font.encode(s) }.isSuccess) append(s)
            i += Character.charCount(cp)
        }
    }

    private fun lines(font: PDFont, text: String, size: Float, maxWidth: Float): List<String> {
        val out = ArrayList<String>()
        for (raw in text.split("\n")) {
            var rest = drawable(font, raw)
            if (rest.isEmpty()) out.add("")
            while (rest.isNotEmpty()) {
                var end = rest.length
                while (end > 1 && width(font, rest.substring(0, end), size) > maxWidth) end--
                if (end < rest.length) rest.lastIndexOf(' ', end).takeIf { it > 0 }?.let { end = it }
                out.add(rest.substring(0, end).trimEnd())
                rest = rest.substring(end).trimStart(' ')
            }
        }
        return out
    }

    fun add(paragraph: Paragraph): Document = apply {
        val font = fontOf(paragraph)
        val size = sizeOf(paragraph)
        val leading = size * 1.2f
        val pageWidth = 595f
        for (line in lines(font, paragraph.texts.joinToString(""), size, pageWidth - 2 * margin)) {
            if (page == null || y - leading < margin) {
                page = pdfDocument.addNewPage()
                y = 842f - margin
            }
            y -= leading
            PDPageContentStream(pdfDocument.pd, page!!.page, PDPageContentStream.AppendMode.APPEND, true).use {
                it.beginText()
                it.setFont(font, size)
                it.newLineAtOffset(margin, y)
                it.showText(line)
                it.endText()
            }
        }
    }

    fun showTextAligned(paragraph: Paragraph, x: Float, y: Float, textAlign: TextAlignment): Document {
        if (pdfDocument.numberOfPages == 0) pdfDocument.addNewPage()
        return showTextAligned(paragraph, x, y, pdfDocument.numberOfPages, textAlign, VerticalAlignment.BOTTOM, 0f)
    }

    fun showTextAligned(
        paragraph: Paragraph, x: Float, y: Float, pageNumber: Int,
        textAlign: TextAlignment, vertAlign: VerticalAlignment, radAngle: Float
    ): Document = apply {
        val target = pdfDocument.getPage(pageNumber)
        val font = fontOf(paragraph)
        val size = sizeOf(paragraph)
        val text = drawable(font, paragraph.texts.joinToString(""))
        val angle = ((paragraph.properties[Property.ROTATION_ANGLE] as? Number)?.toDouble() ?: 0.0) + radAngle
        val w = width(font, text, size)
        val shift = when (textAlign) {
            TextAlignment.RIGHT -> -w
            TextAlignment.CENTER -> -w / 2
            else -> 0f
        }
        PDPageContentStream(pdfDocument.pd, target.page, PDPageContentStream.AppendMode.APPEND, true).use {
            it.beginText()
            it.setFont(font, size)
            val m = Matrix.getRotateInstance(angle, x, y)
            m.translate(shift, 0f)
            it.setTextMatrix(m)
            it.showText(text)
            it.endText()
        }
    }

    fun close() {
        if (pdfDocument.numberOfPages == 0) pdfDocument.addNewPage()
        pdfDocument.close()
    }
}
