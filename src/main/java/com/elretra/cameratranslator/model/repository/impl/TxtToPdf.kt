/*
 * Writes the given text into a new tagged PDF at outPath as one paragraph in a CJK font. When
 * UserSessionManager reports isVip(), it also stamps a rotated, staggered grid of the app-name
 * string over every laid-out page. Layout runs first. The watermark pass then revisits each
 * finished page by number, and document.close() writes the file.
 */
package com.elretra.cameratranslator.model.repository.impl

import app.prefs.UserSessionManager
import app.service.error.ContextProvider
import com.itextpdf.io.font.FontProgramFactory
import com.itextpdf.kernel.font.PdfFont
import com.itextpdf.kernel.font.PdfFontFactory
import com.itextpdf.kernel.geom.PageSize
import com.itextpdf.kernel.pdf.DocumentProperties
import com.itextpdf.kernel.pdf.PdfDocument
import com.itextpdf.kernel.pdf.PdfName
import com.itextpdf.kernel.pdf.PdfString
import com.itextpdf.kernel.pdf.PdfWriter
import com.itextpdf.kernel.pdf.WriterProperties
import com.itextpdf.kernel.pdf.canvas.PdfCanvas
import com.itextpdf.kernel.pdf.extgstate.PdfExtGState
import com.itextpdf.layout.Document
import com.itextpdf.layout.property.TextAlignment
import com.itextpdf.layout.property.UnitValue
import com.itextpdf.layout.property.VerticalAlignment
import com.elretra.cameratranslator.R

/**
 * Any exception is printed and thrown on, so outPath is returned only once the file is written.
 */
fun txtToPDF(content: String, outPath: String): String {
    var openWriter: PdfWriter? = null
    try {
        // XMP metadata is requested on the writer, and openWriter keeps a reference so the catch
        // block can reach the stream.
        val writer = PdfWriter(outPath, WriterProperties().also { it.addXmpMetadata() }).also { openWriter = it }
        val pdfDoc : PdfDocument= PdfDocument(writer, DocumentProperties())
        // immediateFlush is false so finished pages stay in memory, which the watermark pass needs
        // because it draws onto pages by number after all text is laid out.
        val document = Document(pdfDoc, pdfDoc.defaultPageSize, false)

        // Tagging and the catalog Lang entry mark the document structure and declare its language
        // as Simplified Chinese.
        pdfDoc.setTagged()
        pdfDoc.catalog.put(PdfName.Lang, PdfString("zh-CN"))

        // STSong-Light is a CJK font so Chinese text renders; if creation fails, the output stream
        // is closed in the catch.
        val font: PdfFont = PdfFontFactory.createFont(
            FontProgramFactory.createFont("STSong-Light", true),
            "",
            false
        )
        val paragraph = com.itextpdf.layout.element.Paragraph()
        paragraph.setProperty(
            com.itextpdf.layout.property.Property.FONT,
            font
        )
        val text = com.itextpdf.layout.element.Text(content)
        paragraph.add(text)
        document.add(paragraph)
        //会员显示水印
        if (UserSessionManager.getInstance().isVip()) {
            val watermarkFont: PdfFont = PdfFontFactory.createFont(
                FontProgramFactory.createFont("Helvetica", true),
                "",
                false
            )

            // The watermark string comes from the app's string resources through the shared
            // context, so it follows the device locale.
            val watermarkText: String = ContextProvider.context.getString(R.string.app_name)
            val watermark = com.itextpdf.layout.element.Paragraph(
                watermarkText
            )
            watermark.setProperty(
                com.itextpdf.layout.property.Property.FONT,
                watermarkFont
            )
            watermark.setProperty(
                com.itextpdf.layout.property.Property.ROTATION_ANGLE,
                30.0f
            )
            watermark.setProperty(
                com.itextpdf.layout.property.Property.FONT_SIZE,
                UnitValue.createPointValue(30.0f)
            )


            /**为文档中每个页面设置不透明度并绘制水印 */
            val state = PdfExtGState().setFillOpacity(0.5f)
            var i = 1
            // n is read only after the content is added, so it counts every page the text spilled
            // onto; it is 1-based, matching getPage.
            val n = pdfDoc.numberOfPages

            while (i <= n) {
                val page = pdfDoc.getPage(i)
                // pageSizeWithRotation gives the visible width and height, and the next line makes
                // content coordinates follow that visible orientation.
                val pageSize = page.pageSizeWithRotation
                page.setIgnorePageRotationForContent(true)
                val pdfCanvas = PdfCanvas(page)

                pdfCanvas.saveState()
                // Set transparency


                pdfCanvas.setExtGState(state)
                // Rows start 50dp below the page bottom and continue up to 100dp past its height,
                // so the rotated text also covers the edges.
                var yText = -ContextProvider.dpToPx(ContextProvider.context, 50f)
                var index = 0
                //从-50dp到页面高度加100dp，以50dp步进文本垂直
                while (yText <= pageSize.height + ContextProvider.dpToPx(
                        ContextProvider.context,
                        50f
                    ) * 2
                ) {
                    //在X上逐步绘制文本，直到A4宽度，步长为100
                    val xTextSingle =
                        -PageSize.A4.height * 0.58f * 2 + (index++ % 2) * 50f
                    // Each row starts far left of the page: with A4 at 842 pt tall, -842*0.58*2 ≈
                    // -976.7, and every odd-indexed row shifts right by 50 to ≈ -926.7, staggering
                    // the rows.
                    var xText = xTextSingle
                    // Columns step 100 up to the A4 width of 595 pt whatever the real page size;
                    // with RIGHT alignment each stamp ends at xText.
                    while (xText < PageSize.A4.width) {
                        // The page number i sends the paragraph to that earlier page; the angle
                        // here is 0 because the 30° tilt comes from the paragraph's ROTATION_ANGLE
                        // property.
                        document.showTextAligned(
                            watermark,
                            xText, yText,
                            i, TextAlignment.RIGHT, VerticalAlignment.BOTTOM, 0f
                        )
                        //horizontal step
                        xText += 100f
                    }
                    //vertical step
                    yText += ContextProvider.dpToPx(ContextProvider.context, 50f)
                }

                i++
            }
        }
        // Closing the layout document also closes the PdfDocument and its writer, which flushes
        // every page to outPath.
        document.close()
    } catch (e: java.lang.Exception) {
        e.printStackTrace()
        // runCatching swallows any error from closing, so the exception rethrown is always the
        // original e.
        runCatching { openWriter?.close() }
        throw e
    }
    return outPath
}
