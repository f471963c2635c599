/*
 * Renders every page of a PDF that may be password-protected to image files under destDir at 180
 * dpi. It then zips the images and appends one RCOcrResultBean per page to ocrResultList. Image
 * paths arrive in photoList through the callback's onSuccess, and progress arrives through block.
 */
package com.elretra.cameratranslator.model.repository.impl

import android.os.ParcelFileDescriptor

import com.hudun.pdfkits.pdfiumcore.PdfPasswordException
import com.hudun.pdfkits.pdfiumwraper.PdfiumWraper
import com.elretra.cameratranslator.model.bean.RCLangType
import com.elretra.cameratranslator.model.bean.RCOcrResultBean
import com.elretra.cameratranslator.model.bean.RCOcrType
import com.elretra.cameratranslator.model.ex.OcrException

import app.analytics.FileZipUtils
import app.prefs.OcrCallback
import app.prefs.PdfToJpegCallback
import app.service.error.ContextProvider

import java.io.File

import kotlin.jvm.internal.Ref

suspend fun renderPdfPages(
    path: String,
    pwd: String?,
    destDir: String,
    photoList: ArrayList<String>,
    block: ((Int) -> Unit)?,
    ocrResultList: ArrayList<RCOcrResultBean>,
    ocrType: RCOcrType
) {
    /**
     * 1.pdf转图片添加到photoList中
     * 2.将整个photoList中的内容zip打包
     */
    val callback = object : OcrCallback {
        override fun onError(msg: String?) {
            // Throws rather than reporting; both catch blocks below call this, so any render
            // failure leaves the function as OcrException(20012).
            throw OcrException(20012)
        }

        override fun onProgress(i: Int) {
            block?.invoke(i)
        }

        override fun onSuccess(list: ArrayList<String>) {
            photoList.addAll(list)
        }
    }

    val pageCount = Ref.IntRef()
    pageCount.element = 0


    val list = arrayListOf<String>()

    val wraper = PdfiumWraper(ContextProvider.application)

    try {
        wraper.setDpi(180)
        wraper.renderAllPage2(
            ParcelFileDescriptor.open(File(path), ParcelFileDescriptor.MODE_READ_ONLY),
            pwd,
            PdfToJpegCallback(callback, pageCount, destDir, list, wraper)
        )
    } catch (e: PdfPasswordException) { //密码输入错误
        callback.onError("密码错误")
    } catch (e: Exception) {
        callback.onError("密码错误")
        e.printStackTrace()
    }
    // A render that ends with no pages is treated as a failure even when nothing was thrown.
    if (photoList.isEmpty()) {
        throw OcrException(20012)
    }


    // The archive sits beside destDir: destDir "/x/abc" gives "/x/abc.zip".
    val zipName = "$destDir.zip";
    FileZipUtils.zipFiles(photoList, zipName)
    // Beans keep page order in sortIndex and share recordId "abc" from that example. Only the
    // first bean carries the zip path as downloadFile; the rest get "".
    photoList.forEachIndexed { index, pagePath ->
        ocrResultList.add(
            RCOcrResultBean(
                ocrType = ocrType,
                langType = RCLangType.CHN_ENG,
                recordId = File(destDir).name,
                txtContentLine = "",
                originalFile = pagePath,
                cropFile = pagePath,
                downloadFile = if (index == 0) zipName else "",
                sortIndex = index
            )
        )
    }
}
