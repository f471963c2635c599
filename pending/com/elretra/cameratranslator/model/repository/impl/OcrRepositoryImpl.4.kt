package com.elretra.cameratranslator.model.repository.impl

import android.util.Log
import com.elretra.cameratranslator.model.bean.RCFileType
import com.elretra.cameratranslator.model.bean.RCOcrConvert
import com.elretra.cameratranslator.model.bean.RCOcrFileDownload
import com.elretra.cameratranslator.model.bean.RCOcrRecordBean
import com.elretra.cameratranslator.model.bean.RCOcrResultBean
import com.elretra.cameratranslator.model.bean.RCOcrType
import com.elretra.cameratranslator.model.bean.RCToPDFFileType
import com.elretra.cameratranslator.model.bean.RCUploadPointPar
import com.elretra.cameratranslator.model.bean.RCUploadparBeanOld
import com.elretra.cameratranslator.model.ex.ApiException
import com.elretra.cameratranslator.model.ex.OcrException
import com.elretra.cameratranslator.model.local.LocalHelper
import com.elretra.cameratranslator.model.repository.BaseRepository
import com.elretra.cameratranslator.utils.FileUtils
import app.data.remote.OcrRepository
import app.network.api.OcrApi
import app.network.api.OcrService
import app.network.api.ImageProcessApi
import app.prefs.LocalService
import app.prefs.OcrRecordDao
import java.io.File
import kotlinx.coroutines.delay
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.asRequestBody

class OcrRepositoryImpl(
    private val localCache: OcrApi,
    private val fileApi: OcrService,
    private val ioDispatcher: LocalService,
    private val ocrApi: OcrRecordDao,
    private val chatHistoryApi: ImageProcessApi,
) : BaseRepository(), OcrRepository {


    //PDF转Office
    override suspend fun pdfToOffice(
        sourcePath: String,
        type: RCToPDFFileType,
        imageList: ArrayList<String>
    ): RCOcrRecordBean? {

        val file = File(sourcePath)
        val fileSize = file.length()
        // 50 * 1024 * 1024 is 52,428,800 bytes; the check runs before any split or upload work.
        if(fileSize > 50 * 1024 * 1024) {//超过50M的文件OCR识别不了
            throw OcrException(20009)
        }

        val splitImages = ioDispatcher.splitPdf(file)


        //调接口
        val signFile: RCUploadparBeanOld = FileUtils.let { fileUtils ->
            RCUploadparBeanOld(
                signdata = fileUtils.generateRandomFileName(file.name),

                serialismast = "1",
                exporttype = type.type
            )
        }
        val rcUploadPoint: RCUploadPointPar = fileApi.upload(signFile.toRequestBody())
        val (sendDir, sendToken, accessId) = rcUploadPoint

        splitImages.forEachIndexed { index, subFile->
            //封装文件
            val subBody = subFile.asRequestBody("application/octet-stream".toMediaType())
            apiCall {
                // Each part is sent with its index and the total part count, all under the same
                // dir and token from the upload point.
                fileApi.uploadPart(index, subBody, sendDir, accessId, sendToken, splitImages.size)
            }
        }
        // Poll the conversion result: the first two attempts wait 1s, the rest 2s
        var httpRecognize: RCOcrConvert?= null
        var ti = 1
        val jobSize = 35
        // Polls at most 35 times with 1s waits for the first two and 2s after, so about 2×1s +
        // 33×2s = 68s of delay before moving on to the download.
        while (ti <= jobSize) {
            val dt = if(ti < 3) 1000L else 2000L
            try {
                // A thrown call is only logged and retried, and httpRecognize keeps the previous
                // response.
                httpRecognize = fileApi.quickOcrPage(sendDir, 0)
            } catch (exc: Throwable) {
                Log.e("OcrRepositoryImpl", "quickocrForBigImage: ", exc)
            }
            if(httpRecognize?.isSuccess() == true) {
                break
            }
            // Code 20000 means the job is still running and polling continues; any other
            // unsuccessful code stops the conversion with an ApiException.
            if(httpRecognize != null && httpRecognize.code != 20000) {
                throw ApiException(httpRecognize.requestUrl, httpRecognize.code, httpRecognize.message)
            }
            delay(dt)
            ti++
        }

        //下载
        val downLoadBean: RCOcrFileDownload = apiCall { localCache.download(dir = sendDir) }
        val downLoadUrl = downLoadBean.downurl
        val tfilename = downloadFile(downLoadUrl)

         // Types other than WORD, EXCEL and PPT fall back to the Word output type and Pdf2Word.
         val outputFileType: RCFileType = when(type) {
            RCToPDFFileType.WORD -> RCFileType.DOC
            RCToPDFFileType.EXCEL -> RCFileType.XLS
            RCToPDFFileType.PPT -> RCFileType.PPT
            else -> RCFileType.DOC
        }
        val ocrType = when(type) {
            RCToPDFFileType.WORD -> RCOcrType.Pdf2Word
            RCToPDFFileType.EXCEL -> RCOcrType.Pdf2Excel
            RCToPDFFileType.PPT -> RCOcrType.Pdf2PPT
            else -> RCOcrType.Pdf2Word
        }
        // imageList must be non-empty, because imageList[0] throws otherwise.
        val dbBean = RCOcrRecordBean(
            srcLang = imageList[0],
            name = LocalHelper.dateFormatTime(
                ocrType.des),
            ocrType = ocrType,
            status = 1,
        )
        val resultList = arrayListOf<RCOcrResultBean>()
        // Every source image gets its own result row, but all rows share the same dir, download
        // URL and downloaded file.
        imageList.forEach { sourceImagePath ->
            val saveDbBean = RCOcrResultBean(
                fileType = ocrType,
                outpufiletype = outputFileType,
                ocrId = dbBean.id,
                dir = sendDir,
                downUrl = downLoadUrl,
                imageUrl = tfilename,
                imagePath = sourceImagePath,
                originImage = sourceImagePath,
            )
            resultList.add(saveDbBean)
        }
        dbBean.ocrResult = resultList
       return dbBean
    }

}
