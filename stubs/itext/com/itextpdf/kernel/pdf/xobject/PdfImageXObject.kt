/*
 * Stand-in for iText 7's image XObject (see stubs/itext PdfDocument): a JPEG image's bytes as stored,
 * any other image encoded as PNG (PDFBox decodes it).
 */
package com.itextpdf.kernel.pdf.xobject

import org.apache.pdfbox.cos.COSName
import org.apache.pdfbox.pdmodel.graphics.image.PDImageXObject
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO

class PdfImageXObject internal constructor(private val image: PDImageXObject) {
    private val isJpeg: Boolean get() = image.cosObject.filters.let { it is COSName && it == COSName.DCT_DECODE || it.toString().contains("DCTDecode") }

    val imageBytes: ByteArray
        get() = if (isJpeg) {
            image.stream.createInputStream(listOf(COSName.DCT_DECODE.name)).use { it.readBytes() }
        } else {
            ByteArrayOutputStream().also { ImageIO.write(image.image, "png", it) }.toByteArray()
        }

    fun identifyImageFileExtension(): String = if (isJpeg) "jpg" else "png"
}
