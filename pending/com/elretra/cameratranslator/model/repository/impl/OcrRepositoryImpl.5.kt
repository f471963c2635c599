package com.elretra.cameratranslator.model.repository.impl

import app.network.api.ImageProcessApi
import app.network.api.OcrApi
import app.prefs.LocalService
import app.prefs.OcrRecordDao
import app.data.remote.OcrRepository
import app.image.compress.ImageConfig
import app.image.compress.ImageConfig.ImageCompressor
import app.lib.common.core.util.ext.image.saveBitmap
import com.elretra.cameratranslator.model.bean.RCFileType
import com.elretra.cameratranslator.model.bean.RCOcrResultBean
import com.elretra.cameratranslator.model.ex.OcrException
import com.elretra.cameratranslator.model.local.BitmapUtils
import com.elretra.cameratranslator.model.repository.BaseRepository
import com.elretra.cameratranslator.utils.FileUtils
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

class OcrRepositoryImpl(
    val localCache: OcrApi,
    val ioDispatcher: LocalService,
    val ocrApi: OcrRecordDao,
    val chatHistoryApi: ImageProcessApi,
) : BaseRepository(),
    OcrRepository {

    // Camera-scan OCR: loads and checks the picture, filters, rotates and crops it, compresses it
    // if needed, then runs either object recognition or text OCR and fills in the result bean.
    override suspend fun ocrResultCameraScan(
        bean: RCOcrResultBean,
        needDown: Boolean,
        path: String,
        isLong: Boolean
    ): RCOcrResultBean? {
        // The size checks use the original picture's dimensions, before any filter, rotation or
        // crop.
        val originalBitmap = BitmapUtils.getBitmapFromPath(bean.originalFile)
        val imageWidth = originalBitmap.width
        val imageHeight = originalBitmap.height

        if (bean.isObjectRecognition) {
            val maxSize = if (imageWidth > imageHeight) 4000 else 4000
            val maxShortSide = if (imageWidth > imageHeight) 30 else 30
            // For object recognition, the longer side may be at most 4000 and the shorter side at
            // least 30. A side of exactly 30 passes here but fails the text OCR check below.
            if ((imageWidth > imageHeight && (imageWidth > maxSize || imageHeight < maxShortSide)) ||
                (imageHeight >= imageWidth && (imageHeight > maxSize || imageWidth < maxShortSide))
            ) {
                throw OcrException(20011)
            }
        } else if (imageWidth <= 30 || imageHeight <= 30) {
            throw OcrException(20008)
        }


        val filteredBitmap =  BitmapUtils.filterBitmap(bean.filter,originalBitmap)

        val rotatedBitmap = BitmapUtils.rotateBitmap(filteredBitmap, bean.rotate)

        val cropPoints = BitmapUtils.getCropPoints(
            rotatedBitmap,
            isCropAll = bean.isCropAll,
            quad = bean.points
        )
        val croppedBitmap = BitmapUtils.cropBitmap(rotatedBitmap, cropPoints)

        // The large and ratio tests also use the original dimensions, not the cropped ones. For
        // example, 1000x12000 gives a ratio of 12, so extraLong is true.
        val large = imageWidth >= 4096 ||
                imageHeight >= 4096

        val ratio = maxOf(imageWidth, imageHeight) * 1f / minOf(imageWidth, imageHeight)

        val extraLong = ratio >= 10

        val croppedFile =
            ioDispatcher.saveBitmap(croppedBitmap)

        // 2.5 * 1024 * 1024 is 2621440 bytes, the same limit used for compressing in the short OCR
        // path.
        val largesize = croppedFile.length() >= 2.5 * 1024 * 1024f

        val isVerticalWords=bean.isVerticalWords

        val ocrType=bean.ocrType

        val langType=bean.langType

        // The previous crop file is removed before cropFile is set to the new one.
        FileUtils.deleteFile(bean.cropFile)

        if (bean.isObjectRecognition) {
            // 3145728 bytes is 3 MiB. If compression fails, the uncompressed crop is sent instead.
            val compressedFile = if (croppedFile.length() > 3145728 ) {
                val compressedPath = FileUtils.createRandomJpgPath()
                val compressSuccess = ImageCompressor.compressFile(
                    croppedFile.absolutePath,
                    3145728L,
                    compressedPath,
                    ImageConfig.compressQuality
                )
                if (compressSuccess) File(compressedPath) else croppedFile
            } else {
                croppedFile
            }

            // The scene is picked by enum ordinal, so reordering the ocrType enum changes which
            // scene is sent.
            val item = when (ocrType.ordinal) {
                18, 19 -> "plant"
                20 -> "animal"
                21, 22 -> "ingredient"
                else -> "advanced_general" // 默认通用物体识别
            }

            val objectRecognitionResult = chatHistoryApi.recognize(
                item,
                1,
                compressedFile.asRequestBody("application/octet-stream".toMediaType())
            )
            bean.cropFile = compressedFile.absolutePath
            bean.fileType = RCFileType.TXT

            // An empty result leaves the scene and result fields as they were.
            if (objectRecognitionResult.data.isNotEmpty()) {

                bean.objectRecognitionScene = item
                bean.objectRecognitionResult = objectRecognitionResult.data
            }
            return bean
        }
        bean.cropFile = croppedFile.absolutePath

        // Large, very elongated or heavy images go through the long OCR request when allowed.
        val result = if (!isLong || !(large || extraLong || largesize)) {
            // Files over 2.5 MiB are compressed first. If compression fails, the original crop is
            // sent.
            val smallFile = if (croppedFile.length() > 2621440) {
                val compressedPath = FileUtils.createRandomJpgPath()
                val compressSuccess = ImageCompressor.compressFile(
                    croppedFile.absolutePath,
                    2621440L,
                    compressedPath,
                    ImageConfig.compressQuality
                )
                if (compressSuccess) File(compressedPath) else croppedFile
            } else {
                croppedFile
            }

            val tagNumber = when (ocrType.ordinal) {
                0 ->
                    RCFileType.XLS.type
                1, 2 ->
                    RCFileType.DOCX.type
                else -> RCFileType.TXT.type
            }
            quickocr(ocrType, isVerticalWords, langType, smallFile, tagNumber, smallFile.asRequestBody("application/octet-stream".toMediaType()))
        }else{
            longQuickocr(bean)
        }

        val wordsPosition=result.wordpostion
        val imageSize=result.imagesize
        val tasktag =result.downurl
        // Without needDown, downloadFile becomes an empty string.
        val filePath = if (needDown) downloadResult(tasktag, path) else ""
        val finalTxtContentLine = result.txtcontent
        val finalTxtContentSmart = result.smartText
        bean.fileType =  when (ocrType.ordinal) {
            0 ->  RCFileType.XLS
            1 ->  RCFileType.DOC
            else -> RCFileType.TXT
        }
        bean.taskTag = result.tasktag
        bean.downloadUrl = tasktag
        // This keeps the uncompressed crop, even when a compressed copy was uploaded.
        bean.cropFile = croppedFile.absolutePath
        bean.downloadFile = filePath
        bean.txtContentLine = finalTxtContentLine.trim()
        bean.txtContentSmart = finalTxtContentSmart.trim()

        // A null position or size keeps the value the bean already has.
        if (wordsPosition != null) {
            bean.wordsPosition = wordsPosition
        }
        if (imageSize != null) {
            bean.imageSize = imageSize
        }
        return bean
    }
}
