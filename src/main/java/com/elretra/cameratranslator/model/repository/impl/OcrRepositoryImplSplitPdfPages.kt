/*
 * Renders a cover image from the first page of a PDF, then builds a new PDF that holds only the
 * requested pages and returns its path through a Ref. The page numbers are grouped into runs of
 * consecutive numbers. PdfExportTask writes each run to a temporary file in a cache subfolder, and
 * those files are copied in turn into one target document named after the split type and a
 * formatted time. Every PdfDocument that is opened is tracked, so a failure can close them all and
 * delete the partial output. The function throws OcrException(20024) unless a non-empty output
 * file exists at the end.
 */
package com.elretra.cameratranslator.model.repository.impl

import android.os.ParcelFileDescriptor
import app.prefs.PdfExportTask
import app.prefs.TextRenderCallback
import app.service.error.ContextProvider
import com.itextpdf.kernel.utils.PageRange
import com.hudun.pdfkits.pdfiumcore.PdfPasswordException
import com.hudun.pdfkits.pdfiumwraper.PdfiumWraper
import com.itextpdf.kernel.pdf.DocumentProperties
import com.itextpdf.kernel.pdf.PdfDocument
import com.itextpdf.kernel.pdf.PdfReader
import com.itextpdf.kernel.pdf.PdfWriter
import com.itextpdf.kernel.pdf.ReaderProperties
import com.elretra.cameratranslator.model.bean.RCOcrType
import com.elretra.cameratranslator.model.ex.OcrException
import com.elretra.cameratranslator.model.local.LocalHelper
import com.elretra.cameratranslator.utils.FileUtils
import kotlin.jvm.internal.Ref
import java.io.File

@Suppress("BlockingMethodInNonBlockingContext")
fun splitPdfPages(path: String, pwd: String?, cover: Ref.ObjectRef<String>, pageNumbers: List<Int>, downloadFile: Ref.ObjectRef<String?>) {
    // Render the first page as the cover image; null when rendering fails
    val coverRes: String? = try {
        // The callback gets this Ref. Its element starts as an empty string and is what the try
        // returns as the cover value.
        val coverRef = Ref.ObjectRef<String>()
        coverRef.element = ""
        val wraper = PdfiumWraper(ContextProvider.application)
        wraper.setDpi(180)
        wraper.renderPage(
            ParcelFileDescriptor.open(File(path), ParcelFileDescriptor.MODE_READ_ONLY),
            pwd,
            0,
            TextRenderCallback(coverRef)
        )
        coverRef.element
    } catch (e: PdfPasswordException) {
        e.printStackTrace()
        null
    } catch (e: Exception) {
        null
    }
    // When rendering fails, cover keeps whatever value the caller put in it.
    if (coverRes != null) {
        cover.element = coverRes
    }

    val dateFormatTime = LocalHelper.dateFormatTime(RCOcrType.PdfSplit.des)
    val customFileName = "${FileUtils.getPdfDirectory().absolutePath}${File.separator}${dateFormatTime}.pdf"


    val openDocuments = ArrayList<PdfDocument>()
    try {
        val reader: PdfReader = if (pwd == null) {
            PdfReader(path, ReaderProperties())
        } else {
            PdfReader(path, ReaderProperties().apply {
                setPassword(pwd.toByteArray())
            })
        }

        //uses源要抽出的
        val sourceDocument = try { PdfDocument(reader) } catch (e: Exception) { reader.close(); throw e }
        openDocuments.add(sourceDocument)

        //整理分组
        val pageRanges = ArrayList<PageRange>()
        // Because lastOriginPageNumber starts at -1, the first number can only extend a run if it
        // is 0; otherwise it starts a new run. For 2,3,4,7: 2 opens a run, 3 and 4 raise the count
        // to 3, 7 closes "2-4" and opens a new run, and "7" is added after the loop.
        var lastOriginPageNumber = -1
        var firstPageNumber = 0
        var extractPageCount = 0
        pageNumbers.forEach {
            if (it == lastOriginPageNumber + 1) {
                extractPageCount++
            } else {
                // firstPageNumber is still 0 before any run has been opened, so nothing is added
                // for the first number.
                if (firstPageNumber != 0 && extractPageCount != 0) {
                    if (extractPageCount == 1) pageRanges.add(
                        PageRange("$firstPageNumber")
                    ) else pageRanges.add(
                        PageRange(
                            "$firstPageNumber-${firstPageNumber + extractPageCount - 1}"
                        )
                    )
                }
                firstPageNumber = it
                extractPageCount = 1
            }
            lastOriginPageNumber = it

        }
        // The last run is only closed here, after the loop, as "first" or "first-last".
        if (extractPageCount == 1) pageRanges.add(
            PageRange(
                "$firstPageNumber"
            )
        ) else pageRanges.add(
            PageRange(
                "$firstPageNumber-${firstPageNumber + extractPageCount - 1}"
            )
        )


        // Split pdf to single pdfs.
        val splitDocumentsTempName = "splitPdf"
        val file = FileUtils.getCacheSubDirectory(splitDocumentsTempName)

        val destinationDocumentsName = ArrayList<String>()

        val splitDocumentWriter = PdfExportTask(file, destinationDocumentsName, sourceDocument, sourceDocument)

        val documents: List<PdfDocument> = splitDocumentWriter.extractPageRanges(pageRanges)
        // The returned documents are tracked before they are closed, because the catch block
        // closes every tracked document in its own try and ignores errors.
        openDocuments.addAll(documents)
        for (pdfDocument in documents) {
            pdfDocument.close()
        }
        //uses提取的所有分割的pdf，然后merge
        val writerProperties = PdfWriter(customFileName)
        val documentProperties = DocumentProperties()
        val targetDocument = PdfDocument(writerProperties, documentProperties)
        openDocuments.add(targetDocument)
        // Each temporary file is reopened, and all of its pages, 1 through its page count, are
        // copied into the target. The output therefore follows the order of the ranges.
        for (fileName in destinationDocumentsName) {
            val pdfDocument = PdfDocument(PdfReader(fileName))
            openDocuments.add(pdfDocument)
            val totalNumberOfPages = pdfDocument.numberOfPages
            val pages = ArrayList<Int>(totalNumberOfPages - 1)
            for (i in 1..totalNumberOfPages) {
                pages.add(i)
            }
            // The target becomes tagged as soon as any copied part is tagged.
            if (pdfDocument.isTagged) {
                targetDocument.setTagged()
            }
            if (pdfDocument.hasOutlines()) {
                targetDocument.checkClosingStatus()
                targetDocument.getOutlines(false)
            }
            pdfDocument.copyPagesTo(pages, targetDocument)
            pdfDocument.close()
        }

        // The temporary parts are deleted only on the success path, after all of them have been
        // merged.
        for (tmp in  destinationDocumentsName){
            FileUtils.deleteFile(tmp)
        }

        // Closing the target finishes writing customFileName, which the file check below relies
        // on.
        targetDocument.close()

        sourceDocument.close()


    } catch (e: Exception) {
        e.printStackTrace()
        for (doc in openDocuments) {
            try {
                doc.close()
            } catch (ignored: Exception) {
            }
        }
        // The partial output is deleted here, which leads to the OcrException below.
        FileUtils.deleteFile(customFileName)
    }

    if (FileUtils.isNonEmptyFilePath(customFileName)) {
        downloadFile.element = customFileName
    } else {
        throw OcrException(20024)
    }
}
