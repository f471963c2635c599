package com.elretra.cameratranslator.model.repository.impl

import android.graphics.Bitmap
import android.text.TextUtils
import app.common.media.image.util.io.bitmap.saveBitmap
import app.network.api.ImageProcessApi
import app.network.api.OcrApi
import app.network.api.OcrService
import app.prefs.AppSettings
import app.prefs.LocalService
import app.prefs.OcrRecordDao
import app.data.remote.OcrRepository
import com.elretra.cameratranslator.model.bean.PhotoRepairTaskResponse
import com.elretra.cameratranslator.model.bean.RCOcrResultBean
import com.elretra.cameratranslator.model.ex.ApiException
import com.elretra.cameratranslator.model.ex.OcrException
import com.elretra.cameratranslator.model.local.BitmapUtils
import com.elretra.cameratranslator.model.repository.BaseRepository
import com.elretra.cameratranslator.utils.FileUtils
import javax.inject.Inject
import kotlinx.coroutines.delay

class OcrRepositoryImpl @Inject constructor(
    private val localCache: OcrApi,
    private val fileApi: OcrService,
    private val ioDispatcher: LocalService,
    private val ocrApi: OcrRecordDao,
    private val chatHistoryApi: ImageProcessApi,
) : BaseRepository(), OcrRepository {
    override suspend fun oldPhotoRepair(bean: RCOcrResultBean) {
        val sourceBitmap: Bitmap = handleCorpOptions(bean)
        // Both sides must be at least 33 px, otherwise the crop is rejected with 20021.
        if (sourceBitmap.width <= 32 || sourceBitmap.height <= 32) throw OcrException(20021)

        // Shrinks the crop to fit within 2048×2048; a null result is reported as 20011.
        val scaledBitmap: Bitmap = BitmapUtils.scaleWithMaxWidthAndHeight(
            sourceBitmap,
            2048,
            2048
        )?: throw OcrException(20011)

        bean.cropFile = ioDispatcher.saveBitmap(scaledBitmap).absolutePath
        val encodedFile = FileUtils.instance.encodeFile(bean.cropFile)
        val response= request {
            oldPhotoRepairAsyncResponse(
                encodedFile,
                bean
            )
        }
        // Waits at most 90 × 2500 ms = 225 s for the task, plus the time the queries take.
        val response1 = pollPhotoRepairTaskState(
            90,
            2500L,
            response.task_id
        )
        // A null response or an unfinished one after the last attempt counts as failure.
        if(response1!=null && response1.isSuccess){
            bean.downloadFile=downloadFile(response1.video_url)
        }else{
            throw OcrException(20012)
        }
    }


    override suspend fun startTran(
        srcLang: String,
        dstLang: String,
        text: String,
    ): String {

        val stringBuilder=StringBuilder()
        // The text is translated in pieces of at most 2000 characters
        val chunks = ArrayList<String>()
        var remaining = text
        // 4500 characters become pieces of 2000, 2000 and 500; empty text still sends one empty
        // piece.
        while (remaining.length > 2000) {
            chunks.add(remaining.substring(0, 2000))
            remaining = remaining.substring(2000)
        }
        chunks.add(remaining)
        // Pieces are sent one after another, so the joined text keeps the original order; the
        // first failure discards the whole translation.
        chunks.forEach {
            val apiResponse = fileApi.translate(srcLang,dstLang,it,when{
                // The token is sent only for VIP users who have a non-empty one.
                AppSettings.appSettings.getUserInfo().isVip&&!TextUtils.isEmpty(AppSettings.appSettings.getUserInfo().usertoken)
                -> AppSettings.appSettings.getUserInfo().usertoken
                else->null
            })
            if (!apiResponse.isSuccess) throw ApiException(apiResponse.requestUrl,apiResponse.code,apiResponse.message)
            stringBuilder.append(apiResponse.txtcontent)
        }
        return stringBuilder.toString()
    }


    suspend fun pollPhotoRepairTaskState(
        attempts: Int,
        pollingDelayMs: Long,
        flowId: String
    ): PhotoRepairTaskResponse? {
        var result: PhotoRepairTaskResponse? = null
        repeat(attempts) {
            try {
                // If the query throws, the previous attempt's response is kept and checked again.
                result = chatHistoryApi.queryTask(flowId)
            } catch (thr: Throwable) {
                thr.printStackTrace()
            }

            if (result?.isSuccess == true) {
                return result
            } else if (result != null && result?.code != 100602) {
                // Only code 100602 keeps the polling going
                throw OcrException(20012)
            }
            delay(pollingDelayMs)
        }

        // May be null or a response still carrying 100602.
        return result
    }


}
