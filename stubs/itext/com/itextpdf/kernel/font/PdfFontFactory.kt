/* Stand-in for iText 7's PdfFont (see stubs/itext FontProgramFactory): resolves to a PDFBox font per document. */
package com.itextpdf.kernel.font

import com.itextpdf.io.font.FontProgram
import org.apache.fontbox.ttf.TrueTypeCollection
import org.apache.fontbox.ttf.TrueTypeFont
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
        systemFont(document)
    }

    companion object {
        private val SYSTEM_FONTS = listOf(
            "/system/fonts/DroidSansFallback.ttf",
            "/system/fonts/DroidSansFallbackFull.ttf",
            "/usr/share/fonts/truetype/wqy/wqy-microhei.ttc",
            "/usr/share/fonts/truetype/dejavu/DejaVuSans.ttf"
        )

        /** The first system font there is (of a collection, its first font), embedded in [document]; else Helvetica. */
        @JvmStatic
        fun systemFont(document: PDDocument): PDFont {
            val file = SYSTEM_FONTS.map(::File).firstOrNull { it.isFile } ?: return PDType1Font(Standard14Fonts.FontName.HELVETICA)
            if (!file.name.endsWith(".ttc")) return PDType0Font.load(document, file)
            var first: TrueTypeFont? = null
            file.inputStream().use { TrueTypeCollection(it) }.processAllFonts { if (first == null) first = it }
            return PDType0Font.load(document, first!!, true)
        }
    }
}

object PdfFontFactory {
    /**
     * Ignores encoding and embedded, unlike iText, where they set the font's encoding and whether
     * it is embedded; here only a system font found by systemFont is embedded.
     */
    @JvmStatic
    fun createFont(fontProgram: FontProgram, encoding: String, embedded: Boolean): PdfFont = PdfFont(fontProgram)
}
