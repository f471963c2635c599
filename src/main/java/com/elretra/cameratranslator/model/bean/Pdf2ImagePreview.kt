/*
 * Renders a PDF's pages into images with the Pdfium wrapper and gathers the image paths into the
 * caller's photoList. A local OcrCallback forwards progress to the optional block, appends a
 * success list to photoList and turns any error into an OcrException. That callback is handed to
 * PdfToJpegCallback along with a progress counter that starts at zero, destDir and an empty output
 * list.
 */
package com.elretra.cameratranslator.model.bean

import android.os.ParcelFileDescriptor
import app.prefs.OcrCallback
import app.prefs.PdfToJpegCallback
import com.elretra.cameratranslator.model.repository.impl.OcrRepositoryImpl
import app.service.error.ContextProvider
import com.hudun.pdfkits.pdfiumcore.PdfPasswordException
import com.hudun.pdfkits.pdfiumwraper.PdfiumWraper
import com.elretra.cameratranslator.model.ex.OcrException
import java.io.File
import kotlin.jvm.internal.Ref

fun OcrRepositoryImpl.pdf2ImagePreview(
    pdfPath: String,
    password: String?,
    destDir: String,
    photoList: ArrayList<String>,
    block: ((Int) -> Unit)?
) {
    val ocrCallback = object : OcrCallback {
        override fun onError(msg: String?) {
            throw OcrException(20012)
        }

        override fun onProgress(progress: Int) {
            block?.invoke(progress)
        }

        override fun onSuccess(list: ArrayList<String>) {
            photoList.addAll(list)
        }
    }
    val file = File(pdfPath)
    val mCurrentProgress = Ref.IntRef()
    mCurrentProgress.element = 0
    val outputPaths = arrayListOf<String>()
    val mPdfiumCore: PdfiumWraper = PdfiumWraper(ContextProvider.application)
    try {
        mPdfiumCore.setDpi(180)
        mPdfiumCore.renderAllPage2(
            ParcelFileDescriptor.open(
                file, ParcelFileDescriptor.MODE_READ_ONLY
            ), password, PdfToJpegCallback(
                ocrCallback, mCurrentProgress, destDir, outputPaths, mPdfiumCore
            )
        )

    } catch (e: PdfPasswordException) {
        // A password failure and any other Exception from opening or rendering, such as a missing
        // file, both end in the same OcrException.
        ocrCallback.onError("密码错误")
    } catch (e: Exception) {
        ocrCallback.onError("密码错误")
        e.printStackTrace()
    }
}
