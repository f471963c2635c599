package com.elretra.cameratranslator.model.repository.impl

import android.graphics.Bitmap
import com.elretra.cameratranslator.model.bean.OldPhotoRepairResponse
import com.elretra.cameratranslator.model.bean.RCOcrConvert
import com.elretra.cameratranslator.model.bean.RCOcrResultBean
import com.elretra.cameratranslator.model.bean.RCUploadparBeanOld
import com.elretra.cameratranslator.model.ex.ApiException
import com.elretra.cameratranslator.model.ex.OcrException
import com.elretra.cameratranslator.model.local.BitmapUtils
import com.elretra.cameratranslator.model.repository.BaseRepository
import com.elretra.cameratranslator.utils.FileUtils
import app.data.remote.OcrRepository
import app.network.api.ImageProcessApi
import app.network.api.OcrApi
import app.network.api.OcrService
import app.network.api.TimeService
import app.prefs.LocalService
import app.prefs.OcrRecordDao
import kotlinx.coroutines.delay
import java.io.File

class OcrRepositoryImpl(
    private val ocrFileService: OcrApi,
    private val ocrService: OcrService,
    private val localService: LocalService,
    private val ocrRecordDao: OcrRecordDao,
    private val objectRecognitionService: ImageProcessApi,
    timeService: TimeService,
    ) : BaseRepository(timeService), OcrRepository {


    override suspend fun convertImageToJpg(path: String, outputExtension: String): String? {
        val file = File(path)
        // 52428800 bytes is 50 * 1024 * 1024, so the check rejects files larger than that before
        // anything is uploaded.
        if ((file.length()) > 52428800) { // 超过50MB
            throw OcrException(20009)
        }
        val randomFileName =
            FileUtils.instance.generateRandomFileName(file.name)
        val uploadparBeanOld = RCUploadparBeanOld(
            outputfilename = randomFileName
        )
        uploadparBeanOld.tasktype = "img2jpg"
        uploadparBeanOld.fileversion = "hdim"
        uploadparBeanOld.outputfileextension = outputExtension
        return this.handlerTask(path, uploadparBeanOld)
    }


    override suspend fun fuzzyFaceRepair(resultBean: RCOcrResultBean) {
        val bitmap = handleCorpOptions(resultBean) // 裁剪图片
        // Crops under 32 pixels in either dimension are rejected before any scaling or upload.
        if (bitmap.width < 32 || bitmap.height < 32) {
            throw OcrException(20011)
        }
        val compressResult: Bitmap? = BitmapUtils.scaleWithMaxWidthAndHeight(bitmap, 2048, 2048)
        compressResult ?: throw OcrException(20011)
        val saveBitmapToFile = localService.saveBitmapToFile(compressResult)
        resultBean.cropFile = saveBitmapToFile.absolutePath
        // 3 * 1024 * 1024 is 3,145,728 bytes.
        if (saveBitmapToFile.length() > 3 * 1024 * 1024) {//3MB 压缩还是超过大小，就再压缩一次
            withIoContext {
                fuzzyFaceRepairStep2(saveBitmapToFile, resultBean)
            }
        }
        val imageBase64 = FileUtils.instance.encodeFileToBase64(resultBean.cropFile)
        val executeRepairRequest = executeRequest {
            objectRecognitionService.imageRepair(2, imageBase64)
        }
        // This unchecked cast throws ClassCastException if executeRequest returns any other type.
        val oldPhotoRepairResponse = (executeRepairRequest as OldPhotoRepairResponse)

        if (!oldPhotoRepairResponse.isSuccess) {
            throw OcrException(20012)
        }
        // 获取编辑后的图片
        val bitmapFromBase64 = BitmapUtils.getBitmapFromBase64(oldPhotoRepairResponse.image)
        // 图片的缓存保存路径
        val saveFileUrl = localService.saveBitmapToFile(bitmapFromBase64)
        resultBean.downloadFile = saveFileUrl.absolutePath

    }


    /*
     *  轮询任务状态：最多请求 maxAttempts 次，每次间隔 delayMillis，返回最后一次的结果
     */
    private suspend fun pollTaskState(
        maxAttempts: Int,
        delayMillis: Long,
        taskId: String,
        type: Int
    ): RCOcrConvert? {
        var response: RCOcrConvert? = null
        repeat(maxAttempts) {
            try {
                // If the query throws, response keeps the previous attempt's value, which is
                // checked again below.
                response = ocrService.queryTaskState(taskId, type)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
            // Copying to a val allows the smart cast, because response is a var captured by the
            // lambda.
            val current = response
            if (current?.isSuccess == true) {
                // Returning from inside repeat works because repeat is inline.
                return current
            } else if (current != null && current.code != 20000) {
                throw ApiException(current.requestUrl, current.code, current.message)
            }
            delay(delayMillis)
        }
        // This is still null if every attempt threw, and otherwise it is the last unfinished
        // response, after about maxAttempts * delayMillis of waiting.
        return response
    }

}
