/*
 * Runs the app's server-side document and photo jobs and turns their answers into RCOcrResultBean
 * records. Most jobs share one path: splitFile cuts the file into chunks, uploadPar registers a
 * task, each chunk is uploaded with its index and the chunk count, getTaskState is polled until
 * the task succeeds, fails or the attempts run out, and handlerDownload saves the result locally.
 * Photo jobs first rebuild the edited image through handleCorpOptions, then scale and save it and
 * send that file. Results are mostly written into the bean passed in, so callers read cropFile and
 * downloadFile after the call.
 */
package com.elretra.cameratranslator.model.repository.impl

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.text.TextUtils
import android.util.Log
import app.data.remote.OcrRepository
import app.media.image.ImageScaler
import app.network.api.ImageProcessApi
import app.network.api.OcrApi
import app.network.api.OcrService
import app.network.api.TimeService
import app.prefs.AppSettings
import app.prefs.LocalService
import app.prefs.OcrRecordDao
import app.prefs.UserSessionManager
import com.elretra.cameratranslator.model.bean.ChatAiHistoryListBean
import com.elretra.cameratranslator.model.bean.ChatRestfulResponse
import com.elretra.cameratranslator.model.bean.ChatSaveRestfulResponse
import com.elretra.cameratranslator.model.bean.PhotoRepairTaskResponse
import com.elretra.cameratranslator.model.bean.PixabayImage
import com.elretra.cameratranslator.model.bean.RCCorrectionRequestBody
import com.elretra.cameratranslator.model.bean.RCCorrectionResponse
import com.elretra.cameratranslator.model.bean.RCFileInfoBean
import com.elretra.cameratranslator.model.bean.RCFileType
import com.elretra.cameratranslator.model.bean.RCLangType
import com.elretra.cameratranslator.model.bean.RCMergeWordBody
import com.elretra.cameratranslator.model.bean.RCOcrBean
import com.elretra.cameratranslator.model.bean.RCOcrConvert
import com.elretra.cameratranslator.model.bean.RCOcrFileDownload
import com.elretra.cameratranslator.model.bean.RCOcrRecordBean
import com.elretra.cameratranslator.model.bean.RCOcrResultBean
import com.elretra.cameratranslator.model.bean.RCOcrType
import com.elretra.cameratranslator.model.bean.RCToPDFFileType
import com.elretra.cameratranslator.model.bean.RCUploadPointPar
import com.elretra.cameratranslator.model.bean.RCUploadparBeanOld
import com.elretra.cameratranslator.model.bean.RCTranLangType
import com.elretra.cameratranslator.model.bean.PdfOptions
import com.elretra.cameratranslator.model.bean.TransformInterfaceDataProvider
import com.jeremyliao.liveeventbus.LiveEventBus
import com.elretra.cameratranslator.model.ex.ApiException
import com.elretra.cameratranslator.model.ex.CorrectionException
import com.elretra.cameratranslator.model.ex.OcrException
import com.elretra.cameratranslator.model.local.BitmapUtils
import com.elretra.cameratranslator.model.local.LocalHelper
import com.elretra.cameratranslator.model.repository.BaseRepository
import com.elretra.cameratranslator.utils.FileUtils
import com.elretra.cameratranslator.utils.MD5
import com.elretra.frame.exception.AppException
import java.io.File
import kotlin.jvm.internal.Ref
import com.elretra.cameratranslator.model.bean.pdf2ImagePreview
import java.net.URLEncoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * The fields are used by type, whatever their names: localCache (OcrApi) takes chunk uploads,
 * fileApi (OcrService) registers tasks and serves state, downloads, translation and correction,
 * ioDispatcher (LocalService) splits files and saves bitmaps and response bodies, and
 * chatHistoryApi (ImageProcessApi) serves chat, recognition, repair and chunked super-resolution
 * uploads.
 */
class OcrRepositoryImpl(
    val localCache: OcrApi,
    val fileApi: OcrService,
    val ioDispatcher: LocalService,
    val ocrApi: OcrRecordDao,
    val chatHistoryApi: ImageProcessApi,
    timeService: TimeService,
    ) : BaseRepository(timeService), OcrRepository {

    override suspend fun convertImageToJpg(path: String, outputExtension: String): String? {
        val file = File(path)
        // 52428800 is 50 × 1024 × 1024 bytes, checked before any network call; a missing file has
        // length 0 and passes this check.
        if ((file.length()) > 52428800) { // 超过50MB
            throw OcrException(20009)
        }
        // The random name is the file name the server sees in the upload parameters.
        val randomFileName =
            FileUtils.createRandomFileName(file.name)
        val uploadparBeanOld = RCUploadparBeanOld(
            filename = randomFileName
        )
        uploadparBeanOld.tasktype = "img2jpg"
        uploadparBeanOld.fileversion = "hdim"
        uploadparBeanOld.outputfileextension = outputExtension
        // handlerTask returns a non-null local path, so this String? result is never null when the
        // call returns normally.
        return this.handlerTask(path, uploadparBeanOld)
    }


    /**
     * The answer carries a Base64 image that is decoded and saved as downloadFile. A failed answer
     * throws OcrException(20012), and the crop saved before the request stays in cropFile.
     */
    override suspend fun fuzzyFaceRepair(resultBean: RCOcrResultBean) {
        val bitmap = handleCorpOptions(resultBean) // 裁剪图片
        // A side under 32 px is rejected, so exactly 32 passes here, while oldPhotoRepair also
        // rejects 32.
        if (bitmap.width < 32 || bitmap.height < 32) {
            throw OcrException(20011)
        }
        // Scaling keeps the image within 2048 × 2048; a null result counts as an unusable image.
        val compressResult: Bitmap? = BitmapUtils.scaleWithMaxWidthAndHeight(bitmap, 2048, 2048)
        compressResult ?: throw OcrException(20011)
        val saveBitmapToFile = ioDispatcher.saveBitmapToFile(compressResult)
        resultBean.cropFile = saveBitmapToFile.absolutePath
        // 3 × 1024 × 1024 is 3145728 bytes. Only a saved crop above that gets the FuzzyFaceRepair
        // pass on the IO dispatcher, and the request below reads resultBean.cropFile again after
        // that pass.
        if (saveBitmapToFile.length() > 3 * 1024 * 1024) {//3MB 压缩还是超过大小，就再压缩一次
            withContext(Dispatchers.IO) {
                FuzzyFaceRepair(saveBitmapToFile, resultBean)()
            }
        }
        // The request is built from this repository, the crop file's name only (not its path) and
        // the bean, then invoked inside executeRequest.
        val executeRepairRequest = executeRequest {
            FuzzyFaceRepairResponse(this, File(resultBean.cropFile).name, resultBean)()
        }
        val oldPhotoRepairResponse = executeRepairRequest

        if (!oldPhotoRepairResponse.isSuccess) {
            throw OcrException(20012)
        }
        // 获取编辑后的图片
        val bitmapFromBase64 = BitmapUtils.getBitmapFromBase64(oldPhotoRepairResponse.image)
        // 图片的缓存保存路径
        val saveFileUrl = ioDispatcher.saveBitmapToFile(bitmapFromBase64)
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
        // If a request throws, the previous answer is checked again. A success returns it, code
        // 20000 means still running and waits delayMillis, and any other code throws ApiException.
        // After maxAttempts rounds the last answer is returned, possibly unsuccessful or null.
        // mergeWord passes 35 attempts 1500 ms apart, about 52.5 s of waiting at most.
        var response: RCOcrConvert? = null
        repeat(maxAttempts) {
            try {
                response = fileApi.getTaskState(taskId, type, AppSettings.getUserInfo().username, AppSettings.getUserInfo().usertoken)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
            val current = response
            if (current?.isSuccess == true) {
                return current
            } else if (current != null && current.code != 20000) {
                throw ApiException(current.requestUrl, current.code, current.message)
            }
            delay(delayMillis)
        }
        return response
    }

    /**
     * Repair here is asynchronous: the request returns a task_id, the task is polled up to 90
     * times 2.5 s apart (225 s at most), and the finished task's video_url is downloaded into
     * downloadFile.
     */
    override suspend fun oldPhotoRepair(bean: RCOcrResultBean) {
        val sourceBitmap: Bitmap = handleCorpOptions(bean)
        // Sides of 32 px or less are rejected, with a different error code from the scaling
        // failure below.
        if (sourceBitmap.width <= 32 || sourceBitmap.height <= 32) throw OcrException(20021)

        val scaledBitmap: Bitmap = BitmapUtils.scaleWithMaxWidthAndHeight(
            sourceBitmap,
            2048,
            2048
        )?: throw OcrException(20011)

        // The scaled bitmap becomes cropFile; only its file name is passed to
        // oldPhotoRepairResponse.
        bean.cropFile = ioDispatcher.saveBitmapToFile(scaledBitmap).absolutePath
        val encodedFile = File(bean.cropFile).name
        val response= apiCall {
            oldPhotoRepairResponse(
                encodedFile,
                bean
            )
        }
        val response1 = pollPhotoRepairTaskState(
            90,
            2500L,
            response.task_id
        )
        // A null state after all attempts and an unsuccessful state both end in
        // OcrException(20012).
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
        // Example: a 4500-character text becomes chunks of 2000, 2000 and 500, translated one
        // request at a time in order and joined with no separator, so a word cut at a boundary is
        // translated in two halves. An empty text still sends one empty chunk.
        var remaining = text
        while (remaining.length > 2000) {
            chunks.add(remaining.substring(0, 2000))
            remaining = remaining.substring(2000)
        }
        chunks.add(remaining)
        chunks.forEach {
            // The user token is sent only for a VIP user with a non-empty token; every other user
            // sends null.
            val apiResponse = fileApi.quickTranslate(srcLang,dstLang,it,when{
                AppSettings.appSettings.getUserInfo().isVip()&&!TextUtils.isEmpty(AppSettings.appSettings.getUserInfo().usertoken)
                -> AppSettings.appSettings.getUserInfo().usertoken
                else->null
            })
            // The first failed chunk throws, and the translations of earlier chunks are dropped
            // with it.
            if (!apiResponse.isSuccess) throw ApiException(apiResponse.requestUrl.orEmpty(),apiResponse.code,apiResponse.message)
            stringBuilder.append(apiResponse.txtcontent)
        }
        return stringBuilder.toString()
    }


    suspend fun pollPhotoRepairTaskState(
        attempts: Int,
        pollingDelayMs: Long,
        flowId: String
    ): PhotoRepairTaskResponse? {
        // Same scheme as pollTaskState, against the repair service: a thrown request re-checks the
        // previous result, success returns it, and any code other than 100602 throws
        // OcrException(20012). Both callers pass 90 attempts 2500 ms apart; the last result,
        // possibly null, is returned when they run out.
        var result: PhotoRepairTaskResponse? = null
        repeat(attempts) {
            try {
                result = chatHistoryApi.getRepairTaskResult(flowId)
            } catch (thr: Throwable) {
                thr.printStackTrace()
            }

            if (result?.isSuccess == true) {
                return result
            } else if (result != null && result.code != 100602) {
                // Only code 100602 keeps the polling going
                throw OcrException(20012)
            }
            delay(pollingDelayMs)
        }

        return result
    }

    /**
     * The account and token come from UserSessionManager.currentUser() at call time.
     */
    override suspend fun chatAiSave(history: String, title: String): ChatSaveRestfulResponse {
        return apiCall {
            chatHistoryApi.saveChat(
                history =  history,
                title = title,
                account = UserSessionManager.currentUser().username,
                usertoken = UserSessionManager.currentUser().usertoken
            )
        }
    }

    //PDF转Office
    override suspend fun pdfToOffice(
        sourcePath: String,
        type: RCToPDFFileType,
        imageList: ArrayList<String>
    ): RCOcrRecordBean? {

        // Converts a PDF to Word, Excel or PowerPoint on the server and builds a record in which
        // every image in imageList gets a result pointing at the same downloaded file.
        val file = File(sourcePath)
        val fileSize = file.length()
        // Same 50 MB limit as convertImageToJpg, checked before the file is split.
        if(fileSize > 50 * 1024 * 1024) {//超过50M的文件OCR识别不了
            throw OcrException(20009)
        }

        val splitImages = ioDispatcher.splitFile(file)


        //调接口
        val signFile: RCUploadparBeanOld = FileUtils.let { fileUtils ->
            RCUploadparBeanOld(
                filename = fileUtils.createRandomFileName(file.name),
                tasktype = type.suffix,
                outputfileextension = type.type
            )
        }
        // type.suffix goes out as the task type and type.type as the output extension.
        val rcUploadPoint: RCUploadPointPar = fileApi.uploadPar(signFile.toRequestBody())
        // Every chunk upload in this class passes the uploadPar answer's components in the order
        // first, third, second, whatever the local names; the first component is also the task id
        // polled with getTaskState.
        val (sendDir, sendToken, accessId) = rcUploadPoint

        // Chunks go up one after another, each with its index and the total count.
        splitImages.forEachIndexed { index, subFile->
            //封装文件
            val subBody = subFile.asRequestBody("application/octet-stream".toMediaType())
            apiCall {
                localCache.uploadFile(sendDir, accessId, sendToken, index, splitImages.size, 0, subBody)
            }
        }
        // Poll the conversion result: the first two attempts wait 1s, the rest 2s
        var httpRecognize: RCOcrConvert?= null
        // At most 35 polls: the first two wait 1 s and the other 33 wait 2 s, about 68 s in all.
        // Running out without success raises nothing here, and the download below is requested
        // anyway.
        var ti = 1
        val jobSize = 35
        while (ti <= jobSize) {
            val dt = if(ti < 3) 1000L else 2000L
            try {
                // Type 0 is used for this task's state, as in handlerTask and quickTransform.
                httpRecognize = fileApi.getTaskState(sendDir, 0, AppSettings.getUserInfo().username, AppSettings.getUserInfo().usertoken)
            } catch (exc: Throwable) {
                Log.e("OcrRepositoryImpl", "quickocrForBigImage: ", exc)
            }
            if(httpRecognize?.isSuccess == true) {
                break
            }
            if(httpRecognize != null && httpRecognize.code != 20000) {
                throw ApiException(httpRecognize.requestUrl, httpRecognize.code, httpRecognize.message)
            }
            delay(dt)
            ti++
        }

        //下载
        val downLoadBean: RCOcrFileDownload = apiCall { fileApi.getTaskDownload(sendDir, AppSettings.getUserInfo().username, AppSettings.getUserInfo().usertoken) }
        val downLoadUrl = downLoadBean.downurl
        // The local path of the one downloaded file is shared by every result built below.
        val tfilename = downloadFile(downLoadUrl)

         // Any RCToPDFFileType other than the three listed falls back to the Word mapping, in both
         // this and the next when.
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
        // cover takes imageList[0], so an empty imageList throws IndexOutOfBoundsException here,
        // after the server conversion has already run.
        val dbBean = RCOcrRecordBean(
            cover = imageList[0],
            recordName = LocalHelper.dateFormatTime(
                ocrType.des),
            ocrType = ocrType,
        )
        val resultList = arrayListOf<RCOcrResultBean>()
        // The results differ only in cropFile and originalFile; all share sendDir as taskTag, the
        // download URL and the local file.
        imageList.forEach { sourceImagePath ->
            val saveDbBean = RCOcrResultBean(
                ocrType = ocrType,
                fileType = outputFileType,
                recordId = dbBean.id,
                taskTag = sendDir,
                downloadUrl = downLoadUrl,
                downloadFile = tfilename,
                cropFile = sourceImagePath,
                originalFile = sourceImagePath,
            )
            resultList.add(saveDbBean)
        }
        dbBean.ocrResult = resultList
       return dbBean
    }

    // Camera-scan OCR: loads and checks the picture, filters, rotates and crops it, compresses it
    // if needed, then runs either object recognition or text OCR and fills in the result bean.
    override suspend fun ocrResultCameraScan(
        bean: RCOcrResultBean,
        needDown: Boolean,
        path: String,
        isLong: Boolean
    ): RCOcrResultBean? {
        // The size checks use the original bitmap's dimensions, before filter, rotation and crop.
        val originalBitmap = BitmapUtils.getBitmapFromPath(bean.originalFile)
        val imageWidth = originalBitmap.width
        val imageHeight = originalBitmap.height

        // Object recognition needs the long side at most 4000 px and the short side at least 30
        // px: 4100 × 300 and 500 × 25 both fail with 20011. Text OCR only rejects a side of 30 px
        // or less, with 20008, so a 30 px short side passes recognition but fails OCR.
        if (bean.isObjectRecognition) {
            val maxSize = if (imageWidth > imageHeight) 4000 else 4000
            val maxShortSide = if (imageWidth > imageHeight) 30 else 30
            if ((imageWidth > imageHeight && (imageWidth > maxSize || imageHeight < maxShortSide)) ||
                (imageHeight >= imageWidth && (imageHeight > maxSize || imageWidth < maxShortSide))
            ) {
                throw OcrException(20011)
            }
        } else if (imageWidth <= 30 || imageHeight <= 30) {
            throw OcrException(20008)
        }


        // Filter, then rotation, then crop, in the same order as handleCorpOptions; the crop
        // points are computed against the rotated bitmap.
        val filteredBitmap =  BitmapUtils.filterBitmap(bean.filter,originalBitmap)

        val rotatedBitmap = BitmapUtils.rotateBitmap(filteredBitmap, bean.rotate)

        val cropPoints = BitmapUtils.getCropPoints(
            rotatedBitmap,
            isCropAll = bean.isCropAll,
            pointFs = bean.points
        )
        val croppedBitmap = BitmapUtils.cropBitmap(rotatedBitmap, cropPoints)

        // large and ratio come from the original size, largesize from the saved crop. Example:
        // 1000 × 12000 has ratio 12, so extraLong is true even though neither side reaches 4096.
        val large = imageWidth >= 4096 ||
                imageHeight >= 4096

        val ratio = maxOf(imageWidth, imageHeight) * 1f / minOf(imageWidth, imageHeight)

        val extraLong = ratio >= 10

        val croppedFile =
            ioDispatcher.saveBitmapToFile(croppedBitmap)

        // 2.5 × 1024 × 1024 is 2621440 bytes, the same limit the quick path compresses to below.
        val largesize = croppedFile.length() >= 2.5 * 1024 * 1024f

        val isVerticalWords=bean.isVerticalWords

        val ocrType=bean.ocrType

        val langType=bean.langType

        // The crop left by an earlier run is deleted; the new crop path replaces it in cropFile
        // below.
        FileUtils.deleteFile(bean.cropFile)

        if (bean.isObjectRecognition) {
            // 3145728 bytes is 3 MB. When compressToSize fails, the uncompressed crop is sent as
            // is.
            val compressedFile = if (croppedFile.length() > 3145728 ) {
                val compressedPath = FileUtils.createRandomJpgPath()
                val compressSuccess = ImageScaler.compressToSize(
                    croppedFile.absolutePath,
                    3145728L,
                    compressedPath
                )
                if (compressSuccess) File(compressedPath) else croppedFile
            } else {
                croppedFile
            }

            // The scene is chosen by the OCR type's ordinal: 18 and 19 give plant, 20 animal, 21
            // and 22 ingredient, and anything else the general scene.
            val item = when (ocrType.ordinal) {
                18, 19 -> "plant"
                20 -> "animal"
                21, 22 -> "ingredient"
                else -> "advanced_general" // 默认通用物体识别
            }

            val objectRecognitionResult = chatHistoryApi.recognizeImage(
                item,
                1,
                compressedFile.asRequestBody("application/octet-stream".toMediaType())
            )
            bean.cropFile = compressedFile.absolutePath
            bean.fileType = RCFileType.TXT

            // fileType is set to TXT in every case, but the scene and result are only stored when
            // data is non-empty, so an empty answer keeps earlier values.
            if (objectRecognitionResult.data.isNotEmpty()) {

                bean.objectRecognitionScene = item
                bean.objectRecognitionResult = objectRecognitionResult.data
            }
            return bean
        }
        bean.cropFile = croppedFile.absolutePath

        // Large, very elongated or heavy images go through the long OCR request when allowed.
        val result = if (!isLong || !(large || extraLong || largesize)) {
            // When isLong is false, every image takes the quick path, however large. The upload is
            // capped at 2621440 bytes; if compression fails, the full crop is sent.
            val smallFile = if (croppedFile.length() > 2621440) {
                val compressedPath = FileUtils.createRandomJpgPath()
                val compressSuccess = ImageScaler.compressToSize(
                    croppedFile.absolutePath,
                    2621440L,
                    compressedPath
                )
                if (compressSuccess) File(compressedPath) else croppedFile
            } else {
                croppedFile
            }

            // The requested output follows the ordinal: 0 asks for a spreadsheet, 1 for DOCX, any
            // other for text.
            val tagNumber = when (ocrType.ordinal) {
                0 ->
                    RCFileType.XLS.type
                1 ->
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
        // Nothing is downloaded when needDown is false, and handlerDownload also returns empty for
        // a null or empty downurl, so downloadFile can be empty either way.
        val filePath = if (needDown) handlerDownload(tasktag, path) else ""
        val finalTxtContentLine = result.txtcontent
        val finalTxtContentSmart = result.getSmartText()
        // The stored fileType follows the same ordinals: 0 spreadsheet, 1 document, anything else
        // text.
        bean.fileType =  when (ocrType.ordinal) {
            0 ->  RCFileType.XLS
            1 ->  RCFileType.DOC
            else -> RCFileType.TXT
        }
        bean.taskTag = result.tasktag
        bean.downloadUrl = tasktag
        bean.cropFile = croppedFile.absolutePath
        bean.downloadFile = filePath
        bean.txtContentLine = finalTxtContentLine.trim()
        bean.txtContentSmart = finalTxtContentSmart.trim()

        // A null position or size keeps whatever the bean already held.
        if (wordsPosition != null) {
            bean.wordsPosition = wordsPosition
        }
        if (imageSize != null) {
            bean.imageSize = imageSize
        }
        return bean
    }

    /**
     * Pages are fetched with the user name and token from AppSettings.
     */
    override suspend fun chatAiHistoryList(page: Int, size: Int): ChatAiHistoryListBean? {
        return apiCall {
            chatHistoryApi.getChatList(
                page = page,
                size = size,
                account = AppSettings.getUserInfo().username,
                usertoken = AppSettings.getUserInfo().usertoken
            )
        }
    }

    /**
     * Uploads the file at path as chunks under the task described by rcUploadparBeanOld, polls
     * until the task succeeds, and returns the local path of the downloaded result.
     */
    suspend fun handlerTask(path: String, rcUploadparBeanOld: RCUploadparBeanOld): String {
        val files = ioDispatcher.splitFile(File(path))
        val uploadPointPar = fileApi.uploadPar(rcUploadparBeanOld.toRequestBody())

        val (filePointId, uploadPageUrl, token) = uploadPointPar


        files.forEachIndexed { index, file ->
            val mediaType = "application/octet-stream".toMediaType()
            val requestBody = file.asRequestBody(mediaType)
            apiCall {
                localCache.uploadFile(
                    filePointId,
                    token,
                    uploadPageUrl,
                    index,
                    files.size,
                    0,
                    requestBody
                )
            }
        }

        // 开始轮询
        var count = 1
        // Keeps the last received result when a poll request fails
        var rcOcrConvert: RCOcrConvert? = null
        var failures = 0
        // Polls answered with code 20000 have no limit, so the loop waits as long as the server
        // reports the task running. Only thrown requests are counted, and a later good answer
        // doesn't reset the count.
        while (true) {

            // The wait grows with the poll number: polls 1 to 4 wait 2 s, 5 to 10 wait 3 s, later
            // ones 5 s. The first ten waits add up to 4 × 2 + 6 × 3 = 26 s.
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
                rcOcrConvert = fileApi.getTaskState(filePointId, 0, AppSettings.getUserInfo().username, AppSettings.getUserInfo().usertoken)
            }catch (e:Throwable){
                e.printStackTrace()
                // The 35th failed poll ends the conversion with its error.
                if (++failures >= 35) throw e
            }

            // After a thrown request the previous answer is checked again; a 20000 falls through
            // to the wait.
            rcOcrConvert?.let { rcOcrConvert ->
                if (rcOcrConvert.isSuccess) {
                    // The download link is fetched only after success, and the file is saved under
                    // the name taken from that link.
                    val download = apiCall { fileApi.getTaskDownload(filePointId, AppSettings.getUserInfo().username, AppSettings.getUserInfo().usertoken) }
                    return downloadFile(download.downurl)
                }else if(rcOcrConvert.code == 20000){

                }else{
                    throw ApiException(rcOcrConvert.requestUrl, rcOcrConvert.code, rcOcrConvert.message)
                }
            }

            delay(interval)
        }
    }

    /**
     * The prompt is sent with the account and token from UserSessionManager.userInfo().
     */
    override suspend fun chatAiRestful(content: String): ChatRestfulResponse? = apiCall(
        block = {
            chatHistoryApi.chat(
                prompt = content,
                account = UserSessionManager.userInfo().username,
                usertoken = UserSessionManager.userInfo().usertoken
            )
        })

    /**
     * Merges the documents of the OCR'd items into one and saves it at outFilePath. On success
     * dataList[0] is replaced with a bean for the merged file and true is returned; on any
     * shortfall false is returned and the list is left unchanged.
     */
    override suspend fun mergeWord(
        dataList: ArrayList<RCOcrResultBean>,
        outFilePath: String
    ): Boolean {
        if (dataList.isEmpty()) {
            return false
        }
        val gotData = ArrayList<RCFileInfoBean>()
        val validData = ArrayList<RCOcrResultBean>()
        dataList.forEach {
            // An item counts only if it has OCR output and a non-empty downloadUrl, so gotData and
            // validData stay index-aligned.
            if (it.isHaveOcr() && !TextUtils.isEmpty(it.downloadUrl)){
                validData.add(it)
                gotData.add(RCFileInfoBean(it.downloadUrl!!))
            }
        }
        if (gotData.isEmpty()){
            return false
        }

        var downloadUrl: String? = null
        var taskTag: String?

        if (gotData.size == 1) {
            // With one valid item no server merge runs; its own link and taskTag are downloaded
            // directly.
            downloadUrl = validData[0].downloadUrl
            taskTag = validData[0].taskTag
        } else {
            // The server merge takes the list of result URLs as the urlmerge task's file info.
            var mergeDoc = RCMergeWordBody(
                tasktype = "urlmerge",
                fileinfo = gotData
            )

            var mergeDocResp = apiCall {
                fileApi.addTask(mergeDoc.toRequestBody())
            }
            taskTag = mergeDocResp.tasktag

            // The merge task is polled with type 1, 35 times 1.5 s apart.
            var pollingResult: RCOcrConvert? = pollTaskState(
                maxAttempts = 35,
                delayMillis = 1500,
                taskId = mergeDocResp.tasktag,
                type = 1
            )

            // A null or unsuccessful poll leaves downloadUrl null, which makes the check below
            // return false.
            pollingResult?.let {
                if (it.isSuccess) {
                    var downLoadUrlResp = apiCall {
                        mergeWordDownload(mergeDocResp)
                    }
                    if (downLoadUrlResp != null) {
                        downloadUrl = downLoadUrlResp.downurl
                    }
                }
            }
        }

        // Both the link and the taskTag must be non-empty before anything is downloaded.
        if (TextUtils.isEmpty(downloadUrl) || TextUtils.isEmpty(taskTag)) {
            return false
        } else {
            val outSaveFile = handlerDownload(downloadUrl, outFilePath)
            // ocrType, recordId and cropFile come from dataList[0], which may be an item that
            // wasn't merged.
            var newOcrResultBean = RCOcrResultBean(
                taskTag = taskTag,
                ocrType = dataList[0].ocrType,
                recordId = dataList[0].recordId,
                originalFile = outSaveFile,
                cropFile = dataList[0].cropFile,
                downloadUrl = downloadUrl
            )

            val contentSb = StringBuilder()
            // The text joins every item with OCR output and text, including items without a
            // download link, with no separator between them.
            dataList.forEach {
                if (it.isHaveOcr() && !TextUtils.isEmpty(it.getTextContent())){
                    contentSb.append(it.getTextContent())
                }
            }
            newOcrResultBean.txtContentLine = contentSb.toString()
            newOcrResultBean.txtContentSmart = contentSb.toString()

            // Only the first element is replaced; the merged items after it stay in the list.
            dataList[0] = newOcrResultBean
            return true
        }
    }

    /**
     * Rebuilds the edited image from displayImage: filter, then rotation, then a crop by the
     * bean's points, or the whole image when isCropAll is set. Each photo job here starts from
     * this bitmap.
     */
    suspend fun handleCorpOptions(mimgBeanData: RCOcrResultBean): Bitmap {
        //边框 裁切 滤镜
        val bitmap = BitmapFactory.decodeFile(mimgBeanData.displayImage)
        //处理滤镜
        val filterBitmap = BitmapUtils.filterBitmap(mimgBeanData.filter, bitmap)
        // 使用工具类进行图像旋转
        val bitRotate: Bitmap = BitmapUtils.rotateBitmap(filterBitmap, mimgBeanData.rotate)
        //裁边
        val left = BitmapUtils.getCropPoints(bitRotate, mimgBeanData.isCropAll, mimgBeanData.points)
        //边框
        return BitmapUtils.cropBitmap(bitRotate, left)
    }

    override suspend fun errorCorrection(bean: RCOcrResultBean): RCCorrectionResponse? {
        var tempText = bean.tempText
        if (TextUtils.isEmpty(tempText)){
            // Empty text is rejected before any request.
            throw CorrectionException(400001)
        }
        val subTexts = arrayListOf<String>()
        // Split the text into chunks of at most 2000 characters
        while (tempText.length > 2000) {
            val subText = tempText.substring(0, 2000)
            subTexts.add(subText)
            tempText = tempText.substring(2000)
        }
        // All chunks go in one request as a list, unlike startTran, which sends one request per
        // chunk; 4001 characters give chunks of 2000, 2000 and 1.
        subTexts.add(tempText)
        return apiCall {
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
        // A short side under 10 px or a long-to-short ratio above 4 is rejected: 1000 × 4000
        // passes with ratio 4, while 1000 × 4100 fails.
        if (shortEdge < 10 || ratio > 4 ) {
            throw OcrException(20011)
        }
        val resizedBitmap =
            BitmapUtils.scaleWithMaxWidthAndHeight(bitmap, 5000, 5000) ?: throw OcrException(20011)
        val file = ioDispatcher.saveBitmapToFile(resizedBitmap)
        bean.cropFile = file.absolutePath
        // 5 × 1024 × 1024 bytes; only a larger saved file gets the paintBWPhotoCrop pass, and the
        // request reads cropFile again after it.
        if (file.length() > 5 * 1024 * 1024) {
            withContext(Dispatchers.IO) {
                paintBWPhotoCrop(file, bean)
            }
        }
        val result = apiCall {
            paintBWPhotoResponse(File(bean.cropFile).name, bean)
        }
        // An unsuccessful answer returns without error and leaves downloadFile as it was, whereas
        // the other repair jobs throw.
        if (!result.isSuccess) {
            return
        }
        val imageUrl = result.image
        // The answer's image field is decoded as Base64 and saved as a new file.
        val bitmap1 = BitmapUtils.getBitmapFromBase64(imageUrl)
        val file2 = ioDispatcher.saveBitmapToFile(bitmap1)
        bean.downloadFile = file2.absolutePath
    }

    /**
     * This function handles quick OCR processing for large images.
     *
     * @param bean RCOcrResultBean The bean containing the image and quick OCR type data.
     * @return RCOcrBean The task tag with either the text content or the download url.
     */
    suspend fun longQuickocr(bean: RCOcrResultBean): RCOcrBean {

        val type = bean.ocrType
        // The bean is marked as a long picture before any upload, so the flag stays set if a later
        // step throws.
        bean.isLongPicture = true
        // the first two OCR types produce a spreadsheet and a document, all others plain text
        val outformatdst = when (type.ordinal) {
            0 -> RCFileType.XLS
            1 -> RCFileType.DOCX
            else -> RCFileType.TXT
        }
        val bigFile = File(bean.cropFile)
        // Conversion type 1 is used for this task's state, unlike the type 0 of the other upload
        // polls.
        val convertType = 1
        //切割成小的图片
        val files = ioDispatcher.splitFile(bigFile)
        val uploadPar: RCUploadPointPar = fileApi.uploadPar(
            RCUploadparBeanOld(
                tasktype = if (type == RCOcrType.HandWriteOcr) "ocrhand" else "ocr",
                filename = FileUtils.createRandomFileName(bigFile.name),
                outputfileextension = outformatdst.suffix
            ).toRequestBody()
        )

        //do upload the pieces
        var dstData: RCOcrConvert? = null
        val (md5, uploadUrl, aliFileDir) = uploadPar
        files.forEachIndexed { index, file ->
            val imagePart = file.asRequestBody("application/octet-stream".toMediaTypeOrNull())
            apiCall {
                localCache.uploadFile(md5, aliFileDir, uploadUrl, index, files.size, 0, imagePart)
            }
        }
        //do query ocr kv convert

        val taskId = md5
        var loop = 1
        // At most 35 polls, 1 s after each of the first two and 2 s after the rest. Unlike the
        // other polls, an error code doesn't stop this loop.
        while (loop <= 35) {
            val delay = if (loop < 3) 1000L else 2000L
            try {
                dstData = fileApi.getTaskState(md5, convertType, AppSettings.getUserInfo().username, AppSettings.getUserInfo().usertoken)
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
        // Text output is taken straight from the last state answer; spreadsheet and document
        // output is fetched as a download link instead.
        if (outformatdst == RCFileType.TXT && dstData != null) {
            bean2.tasktag = taskId
            bean2.txtcontent = dstData.txtcontent ?: ""

        } else {
            val download = apiCall<RCOcrFileDownload> { longQuickocrDownload(md5) }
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
        // Page images go into a folder named fileStoreID under the download directory.
        val imgRoot = FileUtils.getDownloadDirectory().absolutePath + File.separator + fileStoreID

        val imagePaths = arrayListOf<String>()
        // The imported pdf2ImagePreview renders on the IO dispatcher and fills imagePaths, passing
        // progress through progressCb.
        withContext(Dispatchers.IO) {
            pdf2ImagePreview(pdfPath, pwd, imgRoot, imagePaths, progressCb)
        }
        val result = mutableListOf<RCOcrResultBean>()
        // sortIndex is the image's position in imagePaths, in the order pdfToImages added it. The
        // image path also serves as the taskTag.
        imagePaths.forEachIndexed { idx, it ->
            result.add(
                RCOcrResultBean(
                    ocrType = ocrType,
                    langType = RCLangType.CHN_ENG,
                    recordId = fileStoreID,
                    txtContentLine = "",
                    taskTag = it,
                    cropFile = it,
                    originalFile = it, sortIndex = idx
                )
            )
        }
        return result
    }

    override suspend fun saveEnlargedCropFile(bean: RCOcrResultBean) {
        val bp = handleCorpOptions(bean)
        // Accepts crops from 32 to 2048 px on each side, both ends included; unlike the other
        // photo jobs, an oversized crop is refused, not scaled.
        if (bp.width < 32 || bp.height < 32) {
            throw OcrException(20011)
        }
        if (bp.width > 2048 || bp.height > 2048) {
            throw AppException("请上传分辨率小于2048*2048的图片")
        }
        val file = ioDispatcher.saveBitmapToFile(bp)
        bean.cropFile = file.absolutePath
    }

    override suspend fun enlargedPhoto(index: Int, bean: RCOcrResultBean) {
        // The bean's displayImage is sent, not the cropFile that saveEnlargedCropFile stores.
        val file = File(bean.displayImage)
        val files = ioDispatcher.splitFile(file)
        val ext = FileUtils.instance.getExtension(file.absolutePath)
        // The file's MD5 is computed on the IO dispatcher and identifies all the chunks; an empty
        // digest stops the job with 20012.
        val md5 = withContext(Dispatchers.IO) {
            MD5.computeMd5(file)
        }
        if (TextUtils.isEmpty(md5)) {
            throw OcrException(20012)
        }
        val callTimes = files.size
        var key = ""
        for ((i, tf) in files.withIndex()) {
            // Every chunk carries the same digest, chunk count and extension along with its own
            // index; chunksize is always sent as 1048576.
            val queries = hashMapOf(
                "filemd5" to createPartFromString(md5!!),
                "chunksize" to createPartFromString((1024 * 1024).toString()),
                "chunkcount" to createPartFromString(callTimes.toString()),
                "chunkindex" to createPartFromString(i.toString()),
                "chunkext" to createPartFromString(ext)
            )
            var fileName = tf.name
            try {
                // If encoding fails, the raw chunk name is kept.
                fileName = URLEncoder.encode(tf.name, "UTF-8")
            } catch (e: Exception) {
                e.printStackTrace()
            }
            val body = tf.asRequestBody(null)
            val part = MultipartBody.Part.createFormData("file", fileName, body)
            val resp = apiCall {
                chatHistoryApi.uploadChunk(queries, part)
            }
            // The key is taken from an answer that is successful and marked done == 1; if several
            // are, the last one wins.
            if (resp.isSuccess && resp.done == 1) {
                key = resp.url
            }
            Log.d("OcrRepositoryImpl", "enlargedPhoto() called with: index = $i, file = $resp")
        }
        if (TextUtils.isEmpty(key)) {
            throw OcrException(20012)
        }
        // The uploaded key and the caller's index start the super-resolution task, polled 90 times
        // 2.5 s apart.
        val resp = apiCall {
            chatHistoryApi.superResolution(index, key)
        }
        //开始轮询
        val taskId = resp.task_id
        val state = pollPhotoRepairTaskState(90, 2500L, taskId)
        if (state == null || !state.isSuccess) {
            throw OcrException(20012)
        }
        val videoUrl = state.video_url
        bean.downloadFile = downloadFile(videoUrl)
    }

    suspend fun handlerDownload(url: String?, corpFile: String?): String {
        // A null or empty URL returns "" without a request.
        if (url.isNullOrEmpty()) {
            return ""
        }
        val split = url.split("?")
        if (split.isNullOrEmpty()) {
            return ""
        }
        // The download runs as a blocking OkHttp call on the IO dispatcher; a non-2xx answer
        // throws retrofit2.HttpException carrying that answer's body.
        val resp = withContext(Dispatchers.IO) {
            val answer = downloadClient.newCall(Request.Builder().url(url).build()).execute()
            // An error answer (404, 500) is no result file: it fails as the first commit's Retrofit download did.
            if (!answer.isSuccessful) throw answer.use { retrofit2.HttpException(retrofit2.Response.error<Any>(answer.body!!, answer)) }
            answer.body!!
        }
        // The URL without its query string and corpFile's name without extension, or "" when
        // corpFile is null, go to saveResponseBody. A null result or a file that doesn't exist
        // afterwards both throw OcrException(20007).
        val file = ioDispatcher.saveResponseBody(resp, split[0], corpFile?.let { File(it).nameWithoutExtension } ?: "") ?: throw OcrException(20007)
        if (!file.exists()) {
            throw OcrException(20007)
        }
        return file.absolutePath
    }

    /**
     * Converts the file on the server: the file (newFilePath carries its password) is cut into
     * chunks and uploaded under one task, the task is polled until done, and the result is
     * downloaded under originalFileId. The PDF tools that run on the device (PDF to images, image
     * extraction, merge, split, unlock) don't go to the server: see localTransform.
     */
    override suspend fun quickTransform(
        originalFilePath: String,
        newFilePath: String?,
        ocrType: RCOcrType,
        originalFileId: String,
        originLanguage: RCTranLangType?,
        translateLanguage: RCTranLangType?,
        contrastType: List<Int>?,
        pdfOptions: List<PdfOptions>?,
        onProgress: ((Int) -> Unit)?
    ): List<RCOcrResultBean> {
        val filePath = originalFilePath
        var localFilePath = ""
        val ocrResultList = arrayListOf<RCOcrResultBean>()
        // The on-device PDF types never reach the server and run on the IO dispatcher.
        if (ocrType in LOCAL_PDF_TYPES) {
            return withContext(Dispatchers.IO) {
                localTransform(filePath, newFilePath, ocrType, originalFileId, contrastType, pdfOptions, onProgress)
            }
        }
        var taskTag = ""
        var downUrl: String? = null
        var progress = 0
        val file = File(filePath)
        val fileList = ioDispatcher.splitFile(file)

        val uploadBean = TransformInterfaceDataProvider.fixUploadBean(
            file.name,
            newFilePath,
            ocrType,
            originLanguage,
            translateLanguage
        )
        val uploadPoint = fileApi.uploadPar(uploadBean.toRequestBody())
        // Progress is only an estimate: random steps of 1 to 7 after registration and after
        // upload, then steps of 1 to 4 while under 95, then 99 and 100.
        progress += (1..7).random()
        onProgress?.invoke(progress)

        // taskTag comes from the answer's tasktag field, while the first component is the task id
        // that is uploaded to and polled.
        taskTag = uploadPoint.tasktag
        val (taskId, uploadServer, uploadKey) = uploadPoint
        fileList.forEachIndexed { index, chunk ->
            val body = chunk.asRequestBody("application/octet-stream".toMediaTypeOrNull())
            apiCall {
                localCache.uploadFile(taskId, uploadKey, uploadServer, index, fileList.size, 0, body)
            }
        }

        progress += (1..7).random()
        onProgress?.invoke(progress)

        var convertResult: RCOcrConvert? = null
        var attempt = 1
        var failures = 0
        while (true) {
            // Same wait schedule as handlerTask: 2 s for polls 1 to 4, 3 s for 5 to 10, then 5 s.
            val delayMillis = when (attempt) {
                in 1..4 -> 2000L
                in 5..10 -> 3000L
                else -> 5000L
            }
            try {
                convertResult = fileApi.getTaskState(taskId, 0, AppSettings.getUserInfo().username, AppSettings.getUserInfo().usertoken)
            } catch (e: Throwable) {
                e.printStackTrace()
                // After 35 failed queries, the most the other polls make, the transform fails with
                // the last error instead of waiting forever.
                if (++failures >= 35) throw e
            }
            val current = convertResult
            if (current != null && current.isSuccess) {
                break
            }
            if (current != null) {
                val code = current.code
                if (code != 20000) {
                    throw ApiException(current.requestUrl, code, current.message)
                }
            }
            delay(delayMillis)
            // Progress during polling goes to LiveEventBus under TRANSLATE_PROGRESS, not to
            // onProgress.
            if (progress < 95) {
                progress += (1..4).random()
                LiveEventBus.get<Any>("TRANSLATE_PROGRESS").post(progress)
            }
            attempt++
        }

        val download = apiCall { quickTransformDownload(taskId) }
        if (progress < 95) {
            progress += (1..4).random()
            onProgress?.invoke(progress)
        }
        downUrl = download.downurl
        // The result is saved under a name derived from originalFileId.
        localFilePath = handlerDownload(downUrl, originalFileId)
        onProgress?.invoke(99)
        // A PDF-to-HTML result is a zip: its pages are unpacked beside it, in a folder of its name.
        var unZipDir = ""
        if (ocrType == RCOcrType.Pdf2Html) {
            val zipFile = File(localFilePath)
            // A null result from unzip leaves unZipDir empty.
            unZipDir = unzip(zipFile, File(zipFile.parentFile, zipFile.nameWithoutExtension)) ?: ""
        }

        // Nothing adds to ocrResultList before this point, so exactly one bean is returned.
        if (ocrResultList.isEmpty()) {
            val fileType = TransformInterfaceDataProvider.getFileType(ocrType)
            val bean = RCOcrResultBean(
                ocrType = ocrType,
                fileType = fileType,
                recordId = originalFileId,
                taskTag = taskTag,
                downloadUrl = downUrl,
                downloadFile = localFilePath,
                unZipDir = unZipDir,
                originalFile = filePath,
                fromLanguage = originLanguage?.value ?: "",
                toLanguage = translateLanguage?.value ?: ""
            )
            // A language is only stored on the bean when it was given.
            if (originLanguage != null) {
                bean.tranLangType = originLanguage
            }
            if (translateLanguage != null) {
                bean.translateLangType = translateLanguage
            }
            ocrResultList.add(bean)
        }
        onProgress?.invoke(100)
        return ocrResultList
    }

    /**
     * The PDF tools run on the device, chosen by type as in the other version of this class
     * (OcrRepositoryImpl.11): PDF to page images (newFilePath is the password), images extracted
     * from a PDF, merge (pdfOptions), split (contrastType holds the pages) and unlock. A tool that
     * fills no list gives one result holding its file (downloadFile) and the first page's image
     * (txtContentLine, the other version's content).
     */
    private suspend fun localTransform(
        filePath: String,
        newFilePath: String?,
        ocrType: RCOcrType,
        originalFileId: String,
        contrastType: List<Int>?,
        pdfOptions: List<PdfOptions>?,
        onProgress: ((Int) -> Unit)?
    ): List<RCOcrResultBean> {
        val ocrResultList = arrayListOf<RCOcrResultBean>()
        // The helpers report through these references: cover starts as "" and localFile as null,
        // so a tool that sets neither yields a result with empty downloadFile and txtContentLine.
        val cover = Ref.ObjectRef<String>().apply { element = "" }
        val localFile = Ref.ObjectRef<String?>()
        when (ocrType) {
            RCOcrType.Pdf2Image -> {
                // Page images go into a folder named originalFileId under the download directory,
                // as in pdf2ImagePreview.
                val outputPath = FileUtils.getDownloadDirectory().absolutePath + File.separator + originalFileId
                renderPdfPages(filePath, newFilePath, outputPath, arrayListOf(), onProgress, ocrResultList, ocrType)
            }
            RCOcrType.PdfExtractImage -> pdfToImages(originalFileId, filePath, newFilePath, ocrResultList, ocrType)
            // A null pdfOptions stays null for mergePdfOptions.
            RCOcrType.PdfMerge -> mergePdfOptions(pdfOptions?.toMutableList(), cover, originalFileId, localFile)
            // A missing page list becomes an empty list.
            RCOcrType.PdfSplit -> splitPdfPages(filePath, newFilePath, cover, contrastType ?: emptyList(), localFile)
            RCOcrType.PdfDecryption -> unlockPdf(filePath, newFilePath, cover, originalFileId, localFile)
            else -> Unit
        }
        // Only tools that fill no list get this single result; the image tools return their own
        // per-image results.
        if (ocrResultList.isEmpty()) {
            ocrResultList.add(
                RCOcrResultBean(
                    ocrType = ocrType,
                    fileType = TransformInterfaceDataProvider.getFileType(ocrType),
                    recordId = originalFileId,
                    downloadFile = localFile.element ?: "",
                    originalFile = filePath,
                    txtContentLine = cover.element
                )
            )
        }
        onProgress?.invoke(100)
        return ocrResultList
    }

    /**
     * One client per repository instance, used only by handlerDownload.
     */
    private val downloadClient = OkHttpClient()

    /**
     * Downloads with no crop name, so the saved name comes from the URL alone.
     */
    suspend fun downloadFile(url: String?): String = handlerDownload(url, null)

    companion object {
        // quickTransform checks this set to send these five types to localTransform.
        private val LOCAL_PDF_TYPES = setOf(
            RCOcrType.Pdf2Image, RCOcrType.PdfExtractImage, RCOcrType.PdfMerge, RCOcrType.PdfSplit, RCOcrType.PdfDecryption
        )
    }

    /**
     * Wraps each chunk-upload form value as a text/plain part.
     */
    private fun createPartFromString(value: String): RequestBody =
        value.toRequestBody("text/plain".toMediaTypeOrNull())

    // Searches Pixabay for photos matching the query; any failure yields an empty list.
    override suspend fun queryImageList(query: String): List<PixabayImage> {
        return try {
            // The request asks for up to 4 results of type photo in language zh.
            fileApi.searchPixabay(
                "https://pixabay.com/api/",
                "YOUR_PIXABAY_API_KEY",
                "zh",
                "photo",
                4,
                query
            ).hits
        } catch (e: Exception) {
            // The failure is both printed and logged before the empty list is returned.
            e.printStackTrace()
            Log.e("OcrRepositoryImpl", "queryImageList: ", e)
            emptyList()
        }
    }
}
