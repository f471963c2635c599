/* Stand-in for iText 7's PdfFont (see stubs/itext FontProgramFactory): resolves to a PDFBox font per document. */
package com.itextpdf.kernel.font

import com.itextpdf.io.font.FontProgram
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.font.PDFont
import org.apache.pdfbox.pdmodel.font.PDType0Font
import org.apache.pdfbox.pdmodel.font.PDType1Font
import org.apache.pdfbox.pdmodel.font.Standard14Fonts
import java.io.File

class PdfFont internal constructor(val program: FontProgram) {
    private val loaded = HashMap<PDDocument, PDFont>()

    fun resolve(document: PDDocument): PDFont = loaded.getOrPut(document) {
        Standard14Fonts.getMappedFontName(program.fontName)?.let { return@getOrPut PDType1Font(it) }
        val file = SYSTEM_FONTS.map(::File).firstOrNull { it.isFile }
        if (file != null) PDType0Font.load(document, file) else PDType1Font(Standard14Fonts.FontName.HELVETICA)
    }

    companion object {
        private val SYSTEM_FONTS = listOf(
            "/system/fonts/NotoSansSC-Regular.otf",
            "/system/fonts/DroidSansFallback.ttf",
            "/system/fonts/DroidSansFallbackFull.ttf",
            "/usr/share/fonts/truetype/dejavu/DejaVuSans.ttf"
        )
    }
}

object PdfFontFactory {
    @JvmStatic
    fun createFont(fontProgram: FontProgram, encoding: String, embedded: Boolean): PdfFont = PdfFont(fontProgram)
}
