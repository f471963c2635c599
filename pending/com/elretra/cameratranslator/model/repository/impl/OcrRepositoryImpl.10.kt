package com.elretra.cameratranslator.model.repository.impl

import android.text.TextUtils
import android.util.Log
import app.prefs.LocalService
import app.prefs.OcrRecordDao
import app.network.api.ImageProcessApi
import app.network.api.OcrService
import app.data.remote.OcrRepository
import com.elretra.cameratranslator.model.bean.RCOcrResultBean
import com.elretra.cameratranslator.model.ex.OcrException
import com.elretra.cameratranslator.model.repository.BaseRepository
import com.elretra.cameratranslator.utils.FileUtils
import com.elretra.cameratranslator.utils.MD5
import com.elretra.frame.exception.AppException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File
import java.net.URLEncoder

class OcrRepositoryImpl(
    private val ocrApi: OcrService,
    private val localCache: LocalService,
    private val ocrRecordDao: OcrRecordDao,
    private val imageProcessApi: ImageProcessApi
) : BaseRepository(), OcrRepository {

    override suspend fun saveEnlargedCropFile(bean: RCOcrResultBean) {
        val bp = handleCorpOptions(bean)
        // Sizes from 32 to 2048 on each side, inclusive, are accepted.
        if (bp.width < 32 || bp.height < 32) {
            throw OcrException(20011)
        }
        if (bp.width > 2048 || bp.height > 2048) {
            throw AppException("请上传分辨率小于2048*2048的图片")
        }
        val file = localCache.saveBitmap(bp)
        bean.cropFile = file.absolutePath
    }

    override suspend fun enlargedPhoto(index: Int, bean: RCOcrResultBean) {
        val file = File(bean.displayImage)
        val files = localCache.splitFile(file)
        val ext = FileUtils.instance.getExtension(file.absolutePath)
        val md5 = withContext(Dispatchers.IO) {
            MD5.computeMd5(file)
        }
        // TextUtils.isEmpty is also true for null, so a null or empty hash aborts here before any
        // chunk is sent, and md5!! below can rely on it.
        if (TextUtils.isEmpty(md5)) {
            throw OcrException(20012)
        }
        val callTimes = files.size
        var key = ""
        for ((i, tf) in files.withIndex()) {
            // Every chunk carries the same file hash, chunk count and extension plus its own
            // index. The declared size is 1024 * 1024 = 1048576 bytes.
            val queries = hashMapOf(
                "filemd5" to createPartFromString(md5!!),
                "chunksize" to createPartFromString((1024 * 1024).toString()),
                "chunkcount" to createPartFromString(callTimes.toString()),
                "chunkindex" to createPartFromString(i.toString()),
                "chunkext" to createPartFromString(ext)
            )
            var fileName = tf.name
            // If encoding fails, the raw file name is sent instead.
            try {
                fileName = URLEncoder.encode(tf.name, "UTF-8")
            } catch (e: Exception) {
                e.printStackTrace()
            }
            val body = tf.asRequestBody(null)
            val part = MultipartBody.Part.createFormData("file", fileName, body)
            val resp = request {
                localCache.uploadChunk(queries, part)
            }
            // Only a successful response with done == 1 yields the key, and a later such chunk
            // overwrites an earlier one. If no chunk reports done, the check after the loop
            // throws.
            if (resp.isSuccess && resp.done == 1) {
                key = resp.url
            }
            Log.d("OcrRepositoryImpl", "enlargedPhoto() called with: index = $i, file = $resp")
        }
        if (TextUtils.isEmpty(key)) {
            throw OcrException(20012)
        }
        val resp = request {
            ocrApi.repairPhoto(index, key)
        }
        //开始轮询
        val taskId = resp.task_id
        val state = pollPhotoRepairTaskState(90, 2500L, taskId)
        // A null state and an unsuccessful state both end with the same error.
        if (state == null || !state.isSuccess) {
            throw OcrException(20012)
        }
        val videoUrl = state.video_url
        bean.downloadFile = downloadVideo(videoUrl)
    }

    suspend fun handlerDownload(url: String?, corpFile: String?): String {
        // A missing URL yields an empty path instead of an error.
        if (url.isNullOrEmpty()) {
            return ""
        }
        val split = url.split("?")
        if (split.isNullOrEmpty()) {
            return ""
        }
        val resp = downloadApi.downloadResponse(url)
        // The URL without its query string is passed on when saving.
        val file = localCache.saveResponse(resp, split[0], corpFile)
        if (!file.exists()) {
            throw OcrException(20007)
        }
        return file.absolutePath
    }

}
