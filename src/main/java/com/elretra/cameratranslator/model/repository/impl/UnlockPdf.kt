/*
 * Opens the PDF at path with pwd and rewrites it to uniqueName.pdf in the app's PDF directory. It
 * stores a first-page render in cover and the output path in downloadFile. The cover render is
 * best effort; only the rewrite decides whether the function succeeds.
 */
package com.elretra.cameratranslator.model.repository.impl

import android.os.ParcelFileDescriptor

import com.hudun.pdfkits.pdfiumcore.PdfPasswordException
import com.hudun.pdfkits.pdfiumwraper.PdfiumWraper
import com.itextpdf.kernel.pdf.PdfDocument
import com.itextpdf.kernel.pdf.PdfReader
import com.itextpdf.kernel.pdf.PdfWriter
import com.itextpdf.kernel.pdf.ReaderProperties
import com.elretra.cameratranslator.utils.FileUtils
import com.elretra.frame.exception.AppException

import app.prefs.TextRenderCallback
import app.service.error.ContextProvider

import java.io.File

import kotlin.jvm.internal.Ref

suspend fun unlockPdf(
    path: String,
    pwd: String?,
    cover: Ref.ObjectRef<String>,
    uniqueName: String,
    downloadFile: Ref.ObjectRef<String?>
) {
    val thumbnail = try {
        val bitmap = Ref.ObjectRef<String>()
        bitmap.element = ""
        val wraper = PdfiumWraper(ContextProvider.application);
        wraper.setDpi(180)
        wraper.renderPage(ParcelFileDescriptor.open(File(path), ParcelFileDescriptor.MODE_READ_ONLY), pwd, 0, TextRenderCallback(bitmap))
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
    var out = FileUtils.getPdfDirectory().absolutePath + "/$uniqueName.pdf"
    // A null pwd throws here, after the cover render but before any output file exists.
    val password = pwd!!
    var reader: PdfReader? = null
    var writer: PdfWriter? = null
    try {
        reader = PdfReader(path, ReaderProperties().setPassword(password.toByteArray()))
        writer = PdfWriter(out)
        // Closing the document is what writes the output; the result of close is not used.
        val doc = PdfDocument(
            reader,
            writer
        ).close()
    } catch (e: Exception) {
        e.printStackTrace()
        // Each close runs quietly so a close failure cannot replace the error below. The partial
        // file is then removed, and every failure is reported as a wrong password.
        runCatching { writer?.close() }
        runCatching { reader?.close() }
        FileUtils.deleteFile(out)
        throw AppException("密码错误")
    }
    downloadFile.element = out
}
