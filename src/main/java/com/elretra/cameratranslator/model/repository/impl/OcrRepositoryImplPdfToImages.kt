/*
 * Turns each page of a PDF, which may be password-protected, into image files in a folder named
 * after uniqueName in the download directory, then zips the images and adds one OCR result per
 * image. A PdfReader opens the file, and PdfCanvasProcessor passes every page's content to a
 * LocalPicToPDF.Converter bound to that folder, whose results give the image paths. Any exception
 * while reading gives an empty list, which, like a PDF that yields no images, ends in
 * OcrException(20023).
 */
package com.elretra.cameratranslator.model.repository.impl

import com.itextpdf.kernel.pdf.PdfDocument
import com.itextpdf.kernel.pdf.PdfReader
import com.itextpdf.kernel.pdf.ReaderProperties
import com.elretra.cameratranslator.model.bean.RCLangType
import com.elretra.cameratranslator.model.bean.RCOcrResultBean
import com.elretra.cameratranslator.model.bean.RCOcrType
import com.elretra.cameratranslator.model.ex.OcrException
import com.elretra.cameratranslator.model.local.LocalPicToPDF
import com.elretra.cameratranslator.utils.FileUtils
import java.io.File
import app.analytics.FileZipUtils
import com.itextpdf.kernel.pdf.canvas.parser.PdfCanvasProcessor

@Suppress("BlockingMethodInNonBlockingContext")
fun pdfToImages(uniqueName: String, path: String, pwd: String?, ocrResultList: ArrayList<RCOcrResultBean>, ocrType: RCOcrType) {
    val parentDir: String = FileUtils.getDownloadDirectory().absolutePath + File.separator + uniqueName
    val imgPaths: List<String> = try {
        //pdfPath转Document对象
        val reader: PdfReader = if (pwd == null) {
            PdfReader(path, ReaderProperties())
        } else {
            PdfReader(path, ReaderProperties().apply {
                setPassword(pwd.toByteArray())
            })
        }
        // If building the PdfDocument fails, the reader is closed here, because no document owns
        // it yet.
        val pdfDoc = try { PdfDocument(reader) } catch (e: Exception) { reader.close(); throw e }
        val converter = LocalPicToPDF.Converter(parentDir)
        val collector = PdfCanvasProcessor(converter)
        try {
            // iText numbers pages from 1, so this covers every page from 1 through numberOfPages
            // inclusive.
            for (pageIndex in 1..pdfDoc.numberOfPages) {
                collector.processPageContent(pdfDoc.getPage(pageIndex))
            }
        } finally {
            pdfDoc.close()
        }
        converter.results
    } catch (e: java.lang.Exception) {
        e.printStackTrace()
        emptyList()
    }
    if (imgPaths.isEmpty()) {
        throw OcrException(20023)
    }
    val zipDownloadFile = "$parentDir.zip"
    FileZipUtils.zipFiles(imgPaths, zipDownloadFile)
    // Only the first result carries the zip path. With three images, indexes 0, 1 and 2 get the
    // zip path, "" and "", and each result keeps its own image as both the crop and the original
    // file.
    imgPaths.forEachIndexed { index, path ->
        ocrResultList.add(
                RCOcrResultBean(
                        ocrType = ocrType,
                        langType = RCLangType.CHN_ENG,
                        recordId = uniqueName,
                        txtContentLine = "",
                        downloadFile = if (index == 0) zipDownloadFile else "",
                        cropFile = path,
                        originalFile = path, sortIndex = index))
    }
}
