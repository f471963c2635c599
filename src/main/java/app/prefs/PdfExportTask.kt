package app.prefs

import com.itextpdf.kernel.pdf.PdfDocument
import com.itextpdf.kernel.pdf.PdfWriter
import com.itextpdf.kernel.utils.PageRange
import com.itextpdf.kernel.utils.PdfSplitter
import java.io.File

/**
 * Holds the target file and source paths for one PDF export: the splitter that writes each page range
 * of document to its own numbered file in the folder file, listing the files in paths.
 */
class PdfExportTask(
    val file: File,
    val paths: ArrayList<String>,
    outDoc: PdfDocument,
    document: PdfDocument
) : PdfSplitter(document) {
    /**
     * Starts at 1, matching iText's 1-based page numbering.
     */
    var pageIndex = 1

    override fun getNextPdfWriter(documentPageRange: PageRange): PdfWriter {
        val path = File(file, "${pageIndex++}.pdf").absolutePath
        paths.add(path)
        return PdfWriter(path)
    }
}
