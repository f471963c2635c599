/*
 * Merges the PDFs in pdfOptions, in list order, into uniqueName.pdf in the app's PDF directory.
 * Results come back through the two Ref holders: cover gets a render of the first source's first
 * page, and downloadFile gets the output path. Each source is opened with its own password, has
 * its pages copied, and is closed before the next one. Any merge failure deletes the partial
 * output, so the final check turns it into OcrException(20025), the same code used for empty
 * input.
 */
package com.elretra.cameratranslator.model.repository.impl

import android.os.ParcelFileDescriptor
import android.text.TextUtils

import com.hudun.pdfkits.pdfiumcore.PdfPasswordException
import com.hudun.pdfkits.pdfiumwraper.PdfiumWraper
import com.itextpdf.kernel.pdf.DocumentProperties
import com.itextpdf.kernel.pdf.PdfDocument
import com.itextpdf.kernel.pdf.PdfReader
import com.itextpdf.kernel.pdf.PdfWriter
import com.itextpdf.kernel.pdf.ReaderProperties
import com.elretra.cameratranslator.model.bean.PdfOptions
import com.elretra.cameratranslator.model.ex.OcrException
import com.elretra.cameratranslator.utils.FileUtils

import app.prefs.TextRenderCallback
import app.service.error.ContextProvider

import java.io.File

import kotlin.jvm.internal.Ref

/**
 * 功能描述 合并pdf
 */
suspend fun mergePdfOptions(
    pdfOptions: MutableList<PdfOptions>?,
    cover: Ref.ObjectRef<String>,
    uniqueName: String,
    downloadFile: Ref.ObjectRef<String?>
) {
    if (pdfOptions.isNullOrEmpty()) {
        throw OcrException(20025)
    }
    val ref = pdfOptions[0].path
    val pw = pdfOptions[0].pwd
    // A failed render, including one caused by a wrong password, yields null, so cover keeps its
    // prior value and the merge still runs.
    val thumbnail = try {
        val bitmap = Ref.ObjectRef<String>()
        bitmap.element = ""
        val wraper = PdfiumWraper(ContextProvider.application);
        wraper.setDpi(180)
        wraper.renderPage(ParcelFileDescriptor.open(File(ref), ParcelFileDescriptor.MODE_READ_ONLY), pw, 0, TextRenderCallback(bitmap))
        bitmap.element
    } catch (e: PdfPasswordException) {
        e.printStackTrace()
        null
    } catch (e: Exception) {
        null
    }
    thumbnail?.apply {
        cover.element = this
    }
    val out = FileUtils.getPdfDirectory().absolutePath + "/$uniqueName.pdf"
    try {
        val pdfDocument = PdfDocument(PdfWriter(out), DocumentProperties())
        try {
            pdfOptions.forEach { options ->
                val reader = if (TextUtils.isEmpty(options.pwd)) {
                    PdfReader(options.path)
                } else {
                    PdfReader(options.path, ReaderProperties().setPassword(options.pwd!!.toByteArray()))
                }
                val pdfSrcDocument = try {
                    PdfDocument(reader)
                } catch (e: Exception) {
                    // Closes the reader when the document cannot be opened, then rethrows to the
                    // outer catch, which deletes the output file.
                    reader.close()
                    throw e
                }
                try {
                    val pages = pdfSrcDocument.numberOfPages
                    val pageList = ArrayList<Int>(pages - 1)
                    // iText numbers pages from 1, so this lists every page; sources of 3 and 2
                    // pages give a 5-page output.
                    for (i in 1..pages) {
                        pageList.add(i)
                    }
                    // Once any source is tagged, the output is marked tagged before that source's
                    // pages are copied.
                    if (pdfSrcDocument.isTagged) {
                        pdfDocument.setTagged()
                    }
                    val outlines = pdfSrcDocument.hasOutlines()
                    if (outlines) {
                        val outlineRoot = pdfDocument.getOutlines(false)
                    }
                    pdfSrcDocument.copyPagesTo(pageList, pdfDocument)
                } finally {
                    pdfSrcDocument.close()
                }
            }
        } finally {
            pdfDocument.close()
        }
    } catch (e: Exception) {
        e.printStackTrace()
        FileUtils.deleteFile(out)
    }
    if (false == FileUtils.isNonEmptyFilePath(out)) {
        throw OcrException(20025)
    }
    downloadFile.element = out
}
