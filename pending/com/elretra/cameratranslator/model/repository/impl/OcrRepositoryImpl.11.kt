/*
 * Runs one document transformation and returns its result beans. quickTransform picks a path by
 * the ordinal of the type: five ordinals are handled by FileUtils helpers on the device, while
 * every other type goes through the server. On the server path the file, or audio pulled from a
 * video with ffmpeg, is sliced and uploaded chunk by chunk, polled until the conversion succeeds,
 * then downloaded and, for Pdf2Html, unzipped. Progress lives in the shared RecognizeApp instance,
 * grows by random steps and is reset to 0 at the end or on failure; callers see it through
 * onProgress and, while polling, through the TRANSLATE_PROGRESS event. If no branch filled the
 * result list, one bean is built from the collected path, content, task tag and URL.
 */
package com.elretra.cameratranslator.model.repository.impl

import app.core.data.source.api.RCFileApi
import app.core.data.source.api.RCImageApi
import app.core.data.source.api.RCOcrApi
import app.core.data.source.local.FileSlicer
import app.core.data.source.local.RCLocalCache
import app.core.data.source.repository.IOcrRepository
import com.jeremyliao.liveeventbus.LiveEventBus
import com.elretra.cameratranslator.RecognizeApp
import com.elretra.cameratranslator.model.bean.PdfOptions
import com.elretra.cameratranslator.model.bean.RCOcrConvert
import com.elretra.cameratranslator.model.bean.RCOcrResultBean
import com.elretra.cameratranslator.model.bean.RCOcrType
import com.elretra.cameratranslator.model.bean.RCTranLangType
import com.elretra.cameratranslator.model.bean.TransformInterfaceDataProvider
import com.elretra.cameratranslator.model.ex.ApiException
import com.elretra.cameratranslator.model.ex.OcrException
import com.elretra.cameratranslator.model.repository.BaseRepository
import com.elretra.cameratranslator.utils.FileUtils
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File
import java.util.UUID

class OcrRepositoryImpl(
    val fileApi: RCFileApi,
    val ocrApi: RCOcrApi,
    val fileSlicer: FileSlicer,
    val localCache: RCLocalCache,
    val imageApi: RCImageApi
) : BaseRepository(), IOcrRepository {

    /**
     * Returns at least one bean: either the list a branch filled, or a single bean assembled from
     * the collected values. onProgress may be null, and every call to it is null-safe.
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
        // These locals feed the fallback bean. taskTag and downUrl are set only on the server
        // path, and resultContent only by ordinals 64–66, so other branches leave them empty or
        // null.
        val filePath = originalFilePath
        var localFilePath = ""
        var htmlPath = ""
        val ocrResultList = arrayListOf<RCOcrResultBean>()
        var resultContent = ""
        var taskTag = ""
        var downUrl: String? = null
        // Dispatch is on the enum's ordinal, so reordering RCOcrType constants changes which
        // branch a type takes.
        when (ocrType.ordinal) {
            23 -> {
                // Output goes to a subdirectory named by originalFileId.
                val outputPath = FileUtils.getOutputDirectory().absolutePath + File.separator + originalFileId
                val pendingFiles = arrayListOf<String>()
                // coroutineScope returns only after the block and any children it launches finish,
                // so ocrResultList is filled before the empty check below.
                coroutineScope {
                    FileUtils.transformLocalImages(
                        filePath, newFilePath, outputPath, pendingFiles, onProgress, ocrResultList, ocrType
                    )
                }
            }

            63 -> coroutineScope {
                FileUtils.transformLocalFile(originalFileId, filePath, newFilePath, ocrResultList, ocrType)
            }

            64 -> coroutineScope {
                val (content, path) = FileUtils.extractPdfPages(pdfOptions, originalFileId)
                resultContent = content
                localFilePath = path
            }

            65 -> coroutineScope {
                val (content, path) = FileUtils.compareFiles(filePath, newFilePath, contrastType)
                resultContent = content
                localFilePath = path
            }

            66 -> coroutineScope {
                val (content, path) = FileUtils.mergeFiles(filePath, newFilePath, originalFileId)
                resultContent = content
                localFilePath = path
            }

            else -> {
                val file = File(filePath)
                val video2Voice = (ocrType == RCOcrType.VideoVoice2Text) || (ocrType == RCOcrType.VideoVoiceTranslate)
                val fileList = if (video2Voice) {
                    //提取出视频中的音频然后进行音频上传
                    val tranMp3Path = FileUtils.getFilesDirectory()
                    // A random UUID name keeps repeated or concurrent extractions from overwriting
                    // each other's mp3.
                    val tween2MP3 = File(tranMp3Path, "${UUID.randomUUID()}.mp3").absolutePath
                    // ffmpeg reads the input, drops the video stream (-vn) and writes mp3 audio at
                    // 128 kbit/s to the temporary path.
                    val cmd = arrayOf("ffmpeg", "-i", filePath, "-f", "mp3", "-ab", "128k", "-vn", tween2MP3)
                    var isTranSucc = false
                    coroutineScope {
                        isTranSucc = FileUtils.runFfmpeg(cmd)
                    }
                    // On failure the app-wide flag and progress are reset before throwing, so a
                    // later run starts from zero.
                    if (!isTranSucc) {
                        val recognizeApp = RecognizeApp.instance()
                        recognizeApp.flag = false
                        recognizeApp.progress = 0
                        throw OcrException(20014)
                    }
                    val newMp3File = File(tween2MP3)
                    // Extracted audio may not exceed 200 MB
                    if (newMp3File.length() > 209715200L) {
                        val recognizeApp = RecognizeApp.instance()
                        recognizeApp.flag = false
                        recognizeApp.progress = 0
                        throw OcrException(20015)
                    }
                    // Either way fileList holds the chunks uploaded below; asRequestBody treats
                    // each chunk as a File.
                    fileSlicer.slice(newMp3File)
                } else {
                    fileSlicer.slice(file)
                }

                val uploadBean = TransformInterfaceDataProvider.fixUploadBean(
                    FileUtils.getFileExtension(file.name),
                    newFilePath,
                    ocrType,
                    originLanguage,
                    translateLanguage
                )
                // The server's answer supplies the task used for upload, polling and download.
                val uploadPoint = ocrApi.getUploadPoint(uploadBean.toRequestBody())
                val recognizeApp = RecognizeApp.instance()
                // Progress grows by a random 1–7 here and again after the upload.
                recognizeApp.progress += (1..7).random()
                onProgress?.invoke(RecognizeApp.instance().progress)

                taskTag = uploadPoint.tasktag
                // Destructuring takes the first three components of the upload point in order, so
                // they must stay task id, server, key.
                val (taskId, uploadServer, uploadKey) = uploadPoint
                // Chunks are sent one after another in slice order, each carrying its index and
                // the total count, e.g. index 2 of 5.
                fileList.forEachIndexed { index, chunk ->
                    val body = chunk.asRequestBody("application/octet-stream".toMediaTypeOrNull())
                    apiCall {
                        ocrApi.uploadChunk(taskId, uploadKey, uploadServer, index, fileList.size, body)
                    }
                }

                val uploadedApp = RecognizeApp.instance()
                uploadedApp.progress += (1..7).random()
                onProgress?.invoke(RecognizeApp.instance().progress)

                // Poll the conversion result, waiting longer between attempts as time goes on
                var convertResult: RCOcrConvert? = null
                var attempt = 1
                var failures = 0
                // This loop has no attempt limit: it ends on the 35th failed query, on a successful result or on a code
                // other than 20000. The waits are 2 s for attempts 1–4, 3 s for 5–10 and 5 s after
                // that, so the first ten attempts wait 4×2 + 6×3 = 26 s in total.
                while (true) {
                    val delayMillis = when (attempt) {
                        in 1..4 -> 2000L
                        in 5..10 -> 3000L
                        else -> 5000L
                    }
                    try {
                        // A thrown query keeps the previous convertResult, so the checks below act
                        // on the last good response, or are skipped if none has arrived yet.
                        convertResult = ocrApi.queryConvert(taskId, 0)
                    } catch (e: Throwable) {
                        e.printStackTrace()
                        // After 35 failed queries, the most the other polls make, the transform
                        // fails with the last error instead of waiting forever.
                        if (++failures >= 35) {
                            RecognizeApp.instance().progress = 0
                            throw e
                        }
                    }
                    val current = convertResult
                    if (current != null && current.isSuccess()) {
                        break
                    }
                    if (current != null) {
                        val code = current.code
                        // 20000 is treated as still processing; any other code without success
                        // ends the transform with an ApiException.
                        if (code != 20000) {
                            RecognizeApp.instance().progress = 0
                            throw ApiException(current.requestUrl, code, current.message)
                        }
                    }
                    delay(delayMillis)
                    // The cap keeps random steps from pushing polling progress past 98 (94 plus at
                    // most 4), leaving room for the final 99 and 100.
                    if (RecognizeApp.instance().progress < 95) {
                        val pollingApp = RecognizeApp.instance()
                        pollingApp.progress += (1..4).random()
                        // Polling progress goes to the TRANSLATE_PROGRESS event bus, not to
                        // onProgress.
                        LiveEventBus.get<Any>("TRANSLATE_PROGRESS").post(RecognizeApp.instance().progress)
                    }
                    attempt++
                }

                val download = apiCall { ocrApi.getDownloadInfo(taskId) }
                if (RecognizeApp.instance().progress < 95) {
                    val downloadApp = RecognizeApp.instance()
                    downloadApp.progress += (1..4).random()
                    onProgress?.invoke(RecognizeApp.instance().progress)
                }
                downUrl = download.downurl
                // The downloaded file's local path becomes localFilePath, which the Pdf2Html and
                // Office branches and the fallback bean read.
                localFilePath = fetchDownloadUrl(downUrl, originalFileId)
                onProgress?.invoke(99)

                if (ocrType == RCOcrType.Pdf2Html) {
                    val zipFile = File(localFilePath)
                    // parent!! requires the downloaded path to have a directory part; a bare file
                    // name would throw here.
                    val parent = zipFile.parent!!
                    val path = localFilePath
                    // File name without directory and extension
                    val name = if (FileUtils.isSpace(path)) {
                        ""
                    } else {
                        // Example: /a/b/result.zip has separatorIndex 4 and dotIndex 11, giving
                        // result; /a.b/c has its dot before the last separator, so the whole last
                        // segment c is used.
                        val dotIndex = path.lastIndexOf('.')
                        val separatorIndex = path.lastIndexOf(File.separator)
                        if (separatorIndex == -1) {
                            if (dotIndex != -1) path.substring(0, dotIndex) else path
                        } else if (dotIndex != -1 && separatorIndex <= dotIndex) {
                            path.substring(separatorIndex + 1, dotIndex)
                        } else {
                            path.substring(separatorIndex + 1)
                        }
                    }
                    // The HTML is unpacked beside the zip, e.g. into /a/b/result, and the returned
                    // path becomes htmlPath.
                    val outputDir = File("$parent/$name")
                    coroutineScope {
                        htmlPath = FileUtils.unzipHtml(zipFile, outputDir)
                    }
                } else if (ocrType == RCOcrType.Word2Pdf || ocrType == RCOcrType.Ppt2Pdf
                    || ocrType == RCOcrType.Excel2Pdf
                ) {
                    // These three types add their beans here; if the added list is non-empty, the
                    // fallback bean is skipped.
                    ocrResultList.addAll(buildConvertResult(ocrType, localFilePath, newFilePath, originalFileId))
                }
            }
        }

        // Fallback: one bean carrying whatever the chosen branch collected; types without
        // languages get empty language strings.
        if (ocrResultList.isEmpty()) {
            val fileType = TransformInterfaceDataProvider.getFileType(ocrType)
            val bean = RCOcrResultBean(
                ocrType = ocrType,
                fileType = fileType,
                fileName = "",
                taskTag = taskTag,
                downUrl = downUrl,
                newFilePath = localFilePath,
                htmlPath = htmlPath,
                originalFilePath = filePath,
                content = resultContent,
                tranLang = originLanguage?.value ?: "",
                translateLang = translateLanguage?.value ?: ""
            )
            // The enum fields are set only when a language was given, leaving the bean's defaults
            // otherwise.
            if (originLanguage != null) {
                bean.tranLangType = originLanguage
            }
            if (translateLanguage != null) {
                bean.translateLangType = translateLanguage
            }
            ocrResultList.add(bean)
        }
        // Progress resets before 100 is reported, so the shared value starts clean for the next
        // transform.
        RecognizeApp.instance().progress = 0
        onProgress?.invoke(100)
        return ocrResultList
    }
}
