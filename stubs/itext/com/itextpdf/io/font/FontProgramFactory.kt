/*
 * Stand-in for iText 7's font programs (see stubs/itext PdfDocument). A standard-14 name ("Helvetica")
 * is PDFBox's built-in font; another name (the CJK "STSong-Light" of iText's font-asian) is a TrueType
 * font of the system that PDFBox embeds (PdfFont.systemFont): the first of the device's CJK fonts or, off
 * a device, WenQuanYi Micro Hei, else a DejaVu font; with none of them, Helvetica.
 */
package com.itextpdf.io.font

class FontProgram internal constructor(val fontName: String)

object FontProgramFactory {
    @JvmStatic
    fun createFont(fontName: String, cached: Boolean): FontProgram = FontProgram(fontName)
}
