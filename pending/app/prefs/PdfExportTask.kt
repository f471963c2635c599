package app.prefs

import app.pdf.export.base.PdfTaskBase
import com.itextpdf.kernel.pdf.PdfDocument
import java.io.File

/**
 * Holds the target file and source paths for one PDF export.
 */
class PdfExportTask(
    val file: File,
    val paths: ArrayList<String>,
    outDoc: PdfDocument,
    document: PdfDocument
) : PdfTaskBase(document) {
    /**
     * Starts at 1, matching iText's 1-based page numbering.
     */
    var pageIndex = 1
}
