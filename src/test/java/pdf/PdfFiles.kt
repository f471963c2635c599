/*
 * Makes and reads test PDFs with PDFBox. `make` writes one line, "page i" in 24pt Helvetica, on
 * each page, optionally encrypts the document before saving it, and returns the absolute path.
 * `text` loads a file with a password and returns its extracted text, which callers compare
 * through `trim().lines()` against `"page 1"`, `"page 2"` and so on.
 */
package pdf

import org.apache.pdfbox.Loader
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.PDPage
import org.apache.pdfbox.pdmodel.PDPageContentStream
import org.apache.pdfbox.pdmodel.encryption.AccessPermission
import org.apache.pdfbox.pdmodel.encryption.StandardProtectionPolicy
import org.apache.pdfbox.pdmodel.font.PDType1Font
import org.apache.pdfbox.pdmodel.font.Standard14Fonts
import org.apache.pdfbox.text.PDFTextStripper
import java.io.File

/** Test PDFs made with PDFBox: pages reading "page 1", "page 2"...; with a password the file is encrypted. */
object PdfFiles {
    /**
     * With `pages` of 0 the loop is empty and a document with no pages is saved. A name already
     * used in `dir` is written over.
     */
    fun make(dir: File, name: String, pages: Int, password: String? = null): String {
        val file = File(dir, name)
        PDDocument().use { doc ->
            for (i in 1..pages) {
                val page = PDPage().also { doc.addPage(it) }
                PDPageContentStream(doc, page).use {
                    it.beginText(); it.setFont(PDType1Font(Standard14Fonts.FontName.HELVETICA), 24f)
                    // The offset puts the text one inch from the left edge and 700 points up on
                    // PDPage's default Letter-size page.
                    it.newLineAtOffset(72f, 700f); it.showText("page $i"); it.endText()
                }
            }
            // Protection must be set before `save` to take effect. The owner password is fixed and
            // `password` becomes the user password, so `text(path, password)` can open the file.
            if (password != null) doc.protect(StandardProtectionPolicy("owner", password, AccessPermission()).apply { encryptionKeyLength = 128 })
            doc.save(file)
        }
        return file.absolutePath
    }

    /**
     * The default empty password opens unencrypted files. `use` closes the loaded document once
     * its text is extracted.
     */
    fun text(path: String, password: String = ""): String = Loader.loadPDF(File(path), password).use { PDFTextStripper().getText(it) }
}
