package com.elretra.cameratranslator.model.repository.impl

import android.util.Log
import app.data.remote.OcrRepository
import app.network.api.ImageProcessApi
import app.network.api.OcrApi
import app.network.api.OcrService
import app.network.ext.quickOcrConvert
import app.network.ext.runOnIo
import app.prefs.LocalService
import app.prefs.OcrRecordDao
import com.elretra.cameratranslator.model.bean.RCFileType
import com.elretra.cameratranslator.model.bean.RCLangType
import com.elretra.cameratranslator.model.bean.RCOcrBean
import com.elretra.cameratranslator.model.bean.RCOcrConvert
import com.elretra.cameratranslator.model.bean.RCOcrFileDownload
import com.elretra.cameratranslator.model.bean.RCOcrResultBean
import com.elretra.cameratranslator.model.bean.RCOcrType
import com.elretra.cameratranslator.model.bean.RCUploadPointPar
import com.elretra.cameratranslator.model.bean.RCUploadparBeanOld
import com.elretra.cameratranslator.model.repository.BaseRepository
import com.elretra.cameratranslator.utils.FileUtils
import kotlinx.coroutines.delay
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

class OcrRepositoryImpl(
    private val localCache: OcrApi,
    private val fileApi: OcrService,
    private val ioDispatcher: LocalService,
    private val ocrApi: OcrRecordDao,
    private val chatHistoryApi: ImageProcessApi
) :
    BaseRepository(),
    OcrRepository {

    /**
     * This function handles quick OCR processing for large images.
     *
     * @param bean RCOcrResultBean The bean containing the image and quick OCR type data.
     * @return RCOcrBean The task tag with either the text content or the download url.
     */
    suspend fun longQuickocr(bean: RCOcrResultBean): RCOcrBean {

        val type = bean.ocrType
        // This changes the caller's bean, not a copy.
        bean.longPicture = true
        // the first two OCR types produce a spreadsheet and a document, all others plain text
        val outformatdst = when (type.ordinal) {
            0 -> RCFileType.XLS
            1 -> RCFileType.DOCX
            else -> RCFileType.TXT
        }
        val bigFile = File(bean.cropFile)
        val convertType = 1
        //切割成小的图片
        val files = ioDispatcher.convertToImages(bigFile)
        val uploadPar: RCUploadPointPar = fileApi.uploadCallOCRInit(
            RCUploadparBeanOld(
                ocrtype = if (type == RCOcrType.HandWriteOcr) "ocrhand" else "ocr",
                filename = FileUtils.getUploadFileName(bigFile.name),
                outputformat = outformatdst.suffix
            ).toRequestBody()
        )

        //do upload the pieces
        var dstData: RCOcrConvert? = null
        // Destructuring depends on RCUploadPointPar's component order. The md5 is also the task
        // tag and the key used when polling.
        val (md5, uploadUrl, aliFileDir) = uploadPar
        files.forEachIndexed { index, file ->
            val imagePart = file.asRequestBody("application/octet-stream".toMediaTypeOrNull())
            safeCall {
                // Each piece is sent with its index and the total piece count.
                chatHistoryApi.uploadImage(index, imagePart, md5, uploadUrl, aliFileDir, files.size)
            }
        }
        //do query ocr kv convert

        val taskId = md5
        var loop = 1
        // Polls up to 35 times, waiting 1 s after each of the first two tries and 2 s after later
        // ones, so a conversion that never succeeds costs 2×1 + 33×2 = 68 s of waiting. A thrown
        // poll is logged and retried, and dstData keeps the last result it received.
        while (loop <= 35) {
            val delay = if (loop < 3) 1000L else 2000L
            try {
                dstData = fileApi.quickOcrConvert(md5, convertType)
            } catch (e: Throwable) {
                Log.e("OcrRepositoryImpl", "quickocrForBigImage: ", e)
            }
            if (dstData != null && dstData.isSuccess) {
                break
            }
            delay(delay)
            ++loop
        }
        val bean2 = RCOcrBean()
        // Text is read straight from the last polled result, even when that result did not report
        // success. Spreadsheet and document output, or text output with no result at all, is
        // downloaded by md5 instead.
        if (outformatdst == RCFileType.TXT && dstData != null) {
            bean2.tasktag = taskId
            bean2.txtcontent = dstData.txtcontent ?: ""

        } else {
            val download = safeCall<RCOcrFileDownload> { downloadConvertedFile(md5) }
            bean2.tasktag = taskId
            bean2.downurl = download.downurl
        }
        return bean2
    }

    /**
     * This function converts a PDF file to a list of image results.
     *
     * @param ocrType RCOcrType The OCR type given to every result.
     * @param pdfPath String The path of the PDF file.
     * @param pwd String? The password.
     * @param fileStoreID String The folder name the images are stored under.
     * @return List<RCOcrResultBean> One result per rendered page image.
     */
    override suspend fun pdf2ImagePreview(
        ocrType: RCOcrType,
        pdfPath: String,
        pwd: String?,
        fileStoreID: String,
        progressCb: ((Int) -> Unit)?,
    ): List<RCOcrResultBean> {
        // For example, the download directory plus "/" plus fileStoreID.
        val imgRoot = FileUtils.getDownloadDirectory().absolutePath + File.separator + fileStoreID

        val imagePaths = mutableListOf<String>()
        runOnIo {
            FileUtils.pdfToImages(pdfPath, pwd, imgRoot, imagePaths, progressCb)
        }
        val result = mutableListOf<RCOcrResultBean>()
        // pdfIndex is the image's position in imagePaths, in the order pdfToImages added it. The
        // image path also serves as the tasktag.
        imagePaths.forEachIndexed { idx, it ->
            result.add(
                RCOcrResultBean(
                    ocrType = ocrType,
                    langType = RCLangType.CHN_ENG,
                    content = "",
                    pdfPath = pdfPath,
                    tasktag = it,
                    imageFile = it, pdfIndex = idx
                )
            )
        }
        return result
    }}
