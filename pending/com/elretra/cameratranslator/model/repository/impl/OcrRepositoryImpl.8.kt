package com.elretra.cameratranslator.model.repository.impl

import android.text.TextUtils
import app.common.lib.core.util.ext.helper.ViewUtils
import app.data.remote.LocalRepository
import app.network.api.OcrApi
import app.network.api.OcrService
import app.prefs.LocalService
import app.prefs.OcrRecordDao
import app.data.remote.OcrRepository
import com.elretra.cameratranslator.model.bean.RCCorrectionRequestBody
import com.elretra.cameratranslator.model.bean.RCCorrectionResponse
import com.elretra.cameratranslator.model.bean.RCOcrResultBean
import com.elretra.cameratranslator.model.ex.CorrectionException
import com.elretra.cameratranslator.model.ex.OcrException
import com.elretra.cameratranslator.model.local.BitmapUtils
import com.elretra.cameratranslator.model.repository.BaseRepository
import com.elretra.cameratranslator.utils.FileUtils

class OcrRepositoryImpl(
    private val localCache: OcrApi,
    private val fileApi : OcrService,
    private val ioDispatcher: LocalService,
    private val ocrRecordDao: OcrRecordDao,
    private val chatHistoryApi: LocalRepository
) : BaseRepository(), OcrRepository {

    override suspend fun errorCorrection(bean: RCOcrResultBean): RCCorrectionResponse? {
        var tempText = bean.tempText
        // Empty text is rejected before any chunking or network call.
        if (TextUtils.isEmpty(tempText)){
            throw CorrectionException(400001)
        }
        val subTexts = mutableListOf<String>()
        // Split the text into chunks of at most 2000 characters
        while (tempText.length > 2000) {
            val subText = tempText.substring(0, 2000)
            subTexts.add(subText)
            tempText = tempText.substring(2000)
        }
        subTexts.add(tempText)
        return safeApiCall {
            val rcCorrectionRequestBody =
                RCCorrectionRequestBody(subTexts)
            fileApi.correctText(rcCorrectionRequestBody.toRequestBody())
        }
    }

    override suspend fun paintBWPhoto(bean: RCOcrResultBean): Unit {
        val bitmap = handleCorpOptions(bean)
        val photoWidth = bitmap.width
        val photoHeight = bitmap.height
        val shortEdge = if (photoWidth < photoHeight)photoWidth else photoHeight
        val longEdge = if (photoWidth > photoHeight)photoWidth else photoHeight
        val ratio = longEdge.toFloat()/shortEdge
        // Rejects a short edge under 10 px or an aspect ratio above 4. For example, 1000x4500 has
        // a ratio of 4.5 and fails.
        if (shortEdge < 10 || ratio > 4 ) {
            throw OcrException(20011)
        }
        // A null scaling result is reported with the same error code as bad dimensions.
        val resizedBitmap =
            BitmapUtils.scaleWithMaxWidthAndHeight(bitmap, 5000, 5000) ?: throw OcrException(20011)
        val file = ViewUtils.saveBitmapToFile(ioDispatcher, resizedBitmap)
        bean.cropFile = file.absolutePath
        // Above 5 MiB (5,242,880 bytes), the file is handed to compressFile in the background.
        if (file.length() > 5 * 1024 * 1024) {
            ViewUtils.runInBackground {
                compressFile(file, bean)
            }
        }
        val base64 = FileUtils.encodeFileToBase64(bean.cropFile)
        val result = safeApiCall {
            val oldPhotoRepairApi = OldPhotoRepairApi()
            val requestBody = oldPhotoRepairApi.toRequestBody(base64)
            fileApi.oldPhotoRepair(requestBody)
        }
        // On failure, downloadFile is left unset and cropFile keeps the saved crop.
        if (!result.isSuccess) {
            return
        }
        val imageUrl = result.image
        // The response image field is decoded as base64, not fetched as a URL.
        val bitmap1 = BitmapUtils.getBitmapFromBase64(imageUrl)
        val file2 = ViewUtils.saveBitmapToFile(ioDispatcher, bitmap1)
        bean.downloadFile = file2.absolutePath
    }

}
