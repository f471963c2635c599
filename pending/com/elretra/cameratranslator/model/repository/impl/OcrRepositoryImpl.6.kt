package com.elretra.cameratranslator.model.repository.impl

import app.network.api.ImageProcessApi
import app.network.api.OcrApi
import app.network.api.OcrService
import app.prefs.AppSettings
import app.prefs.LocalService
import app.prefs.OcrRecordDao
import app.data.remote.OcrRepository
import com.elretra.cameratranslator.model.bean.ChatAiHistoryListBean
import com.elretra.cameratranslator.model.bean.RCOcrConvert
import com.elretra.cameratranslator.model.bean.RCUploadparBeanOld
import com.elretra.cameratranslator.model.ex.ApiException
import com.elretra.cameratranslator.model.repository.BaseRepository
import java.io.File
import kotlinx.coroutines.delay
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * Repository for OCR and chat history requests.
 */
class OcrRepositoryImpl(
    private val fileApi: OcrApi,
    private val ocrApi: OcrService,
    private val ioDispatcher: LocalService,
    private val localCache: OcrRecordDao,
    private val chatHistoryApi: ImageProcessApi,
) : BaseRepository(), OcrRepository {

    override suspend fun chatAiHistoryList(page: Int, size: Int): ChatAiHistoryListBean? {
        return safeApiCall {
            chatHistoryApi.chatAiHistoryList(
                page = page,
                size = size,
                username = AppSettings.getUserInfo().username,
                usertoken = AppSettings.getUserInfo().usertoken
            )
        }
    }

    suspend fun handlerTask(path: String, rcUploadparBeanOld: RCUploadparBeanOld): String {
        val files = ioDispatcher.splitImage(File(path))
        // The upload point must exist before any page is sent, because each page upload needs its
        // id, upload URL and token.
        val uploadPointPar = ocrApi.uploadFile(rcUploadparBeanOld.toRequestBody())

        val (filePointId, uploadPageUrl, token) = uploadPointPar


        files.forEachIndexed { index, file ->
            val mediaType = "application/octet-stream".toMediaType()
            val requestBody = file.asRequestBody(mediaType)
            safeApiCall {
                // Each page carries its index and the total page count.
                ocrApi.uploadPages(
                    filePointId,
                    index,
                    requestBody,
                    token,
                    uploadPageUrl,
                    files.size
                )
            }
        }

        // 开始轮询
        var count = 1
        // Keeps the last received result when a poll request fails
        var rcOcrConvert: RCOcrConvert? = null
        while (true) {

            // Polls 1 to 4 wait 2 s, polls 5 to 10 wait 3 s, and later polls wait 5 s, so the
            // first ten polls span 26 s. The loop has no limit and ends only on a return or a
            // throw.
            var interval = when (count) {
                in 1..4 -> {
                    2000L
                }
                in 5..10 -> {
                    3000L
                }
                else -> {
                    5000L
                }
            }

            // 很重要
            count+=1
            try {
                rcOcrConvert = ocrApi.convertResult(filePointId, 0)
            }catch (e:Throwable){
                e.printStackTrace()
            }

            // If a poll throws, the previous result is checked again. Before any poll succeeds the
            // value stays null and the loop only waits. Code 20000 keeps polling, and any other
            // non-success code throws.
            rcOcrConvert?.let { rcOcrConvert ->
                if (rcOcrConvert.isSuccess()) {
                    val download = safeApiCall { ocrApi.downloadResult(filePointId) }
                    return downloadFile(download.downurl)
                }else if(rcOcrConvert.code == 20000){

                }else{
                    throw ApiException(rcOcrConvert.requestUrl, rcOcrConvert.code, rcOcrConvert.message)
                }
            }

            delay(interval)
        }
    }

}
