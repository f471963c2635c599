/*
 * Prepares a photo on the device, uploads it to the ID photo service and saves the processed image
 * that comes back. getMask and getCustomMask take the same path. handleOriginImage turns the
 * source into a new file with EXIF rotation and mirroring applied, side limits kept and size
 * capped at 3 MB. buildRequests packs that file and the form fields into a multipart request, and
 * executeRequest runs the service call. handlerDownload then fetches the returned photo_image URL
 * through timeService and stores it through localService. Working files go in the cache directory
 * under random UUID names.
 */
package com.elretra.cameratranslator.model.repository.impl

import android.graphics.BitmapFactory
import android.text.TextUtils
import android.util.Log
import app.prefs.LocalService
import app.network.api.IDPhotoService
import app.network.api.TimeService
import app.core.data.source.repository.IdPhotoRepository
import app.media.image.ImageScaler
import com.hudun.mediakits.fftools.FFmpegCmd
import com.elretra.cameratranslator.model.bean.SpecResp
import com.elretra.cameratranslator.model.ex.OcrException
import com.elretra.cameratranslator.model.local.BitmapUtils
import com.elretra.cameratranslator.model.repository.BaseRepository
import com.elretra.cameratranslator.utils.FileUtils
import it.sephiroth.android.library.exif2.ExifInterface
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File
import java.io.IOException
import java.net.URLEncoder
import java.util.HashMap
import java.util.Locale
import java.util.UUID

internal class IdPhotoRepoImpl(
    private val idPhotoService: IDPhotoService,
    private val localService: LocalService,
    private val timeService: TimeService
) : BaseRepository(timeService), IdPhotoRepository {

    override suspend fun getSpec(tab: Int?): SpecResp {
        return executeRequest {
            idPhotoService.getSpec(tab, "")
        }
    }

    /**
     * An empty path is rejected before any file work. Because spec is always passed here,
     * photo_width and photo_height are sent only when spec is "0".
     */
    override suspend fun getMask(
        account: String,
        userToken: String,
        path: String,
        spec: String,
        w: Int,
        h: Int
    ): String {
        if (TextUtils.isEmpty(path)) {
            throw OcrException(20018)
        }
        val acceptPath = handleOriginImage(path)
        val (map, part) =
            buildRequests(account, userToken, File(acceptPath), w, h, spec = spec)
        val response = executeRequest {
            idPhotoService.getMask(map, part)
        }
        Log.d("IdPhotoRepoImpl", "getMask() called with: account = ${response}, acceptPath = ${acceptPath}, path = ${path}, spec = ${spec}, w = ${w}, h = ${h}")
        // A null or empty photo_image URL ends as "" rather than as an exception.
        return handlerDownload(response.photo_image, "")
    }

    /**
     * No spec is passed here, so nonzero w and h are both sent as size fields, and a nonzero
     * quantity is sent as people_number.
     */
    override suspend fun getCustomMask(
        account: String,
        userToken: String,
        path: String,
        w: Int,
        h: Int,
        quantity: Int
    ): String {
        if (TextUtils.isEmpty(path)) {
            throw OcrException(20018)
        }
        val acceptPath = handleOriginImage(path)
        Log.d("IdPhotoRepoImpl", "getMask() called with: account = ${""}, acceptPath = ${acceptPath}, path = ${path}, spec = ${""}, w = ${w}, h = ${h}")
        val (map, part) =
            buildRequests(account, userToken, File(acceptPath), w, h, quantity, null)
        val response = executeRequest {
            idPhotoService.getCustomMask(map, part)
        }
        Log.d("IdPhotoRepoImpl", "getMask() called with: account = ${response}, acceptPath = ${acceptPath}, path = ${path}, spec = ${""}, w = ${w}, h = ${h}")
        return handlerDownload(response.photo_image, "")
    }

    /**
     * Returns the absolute path of the saved download, or "" when there is no URL.
     */
    private suspend fun handlerDownload(result: String?, subDir: String): String {
        if (result.isNullOrEmpty()) {
            return ""
        } else {
            // Only the text before the first "?" names the saved file, while the full URL, query
            // included, is downloaded.
            val urls = result.split("?")
            if (urls.isNullOrEmpty()) return ""
            val rspB = timeService.download(result)
            // A null file from saveResponseBody and a file that is missing afterwards both raise
            // the same error.
            val file = localService.saveResponseBody(rspB, urls[0], subDir) ?: throw OcrException(20007)
            if (!file.exists()) {
                throw OcrException(20007)
            }
            return file.absolutePath
        }
    }

    override suspend fun resolveLocalPath(path: String): String {
        // A cache miss raises the same error as a failed download.
        return localService.readCache(path) ?: throw OcrException(20007)
    }

    private suspend fun handleOriginImage(path: String): String {
        // EXIF orientation decides the rotation and whether the image is mirrored
        val exif = ExifInterface()
        try {
            // 63: all IFDs and the thumbnail
            exif.readExif(path, 63)
        } catch (ex: IOException) {
            ex.printStackTrace()
        }
        // If the EXIF read failed or the tag is missing, orientation is null, which means 0
        // degrees and no flip.
        val tag = exif.getTag(ExifInterface.TAG_ORIENTATION)
        val orientation = tag?.let { exif.getTagIntValue(it.tagId.toInt()) }
        // These are the standard EXIF orientation values; 2, 4, 5 and 7 are the mirrored ones,
        // which also get the flip below.
        val degrees = when (orientation) {
            5, 6 -> 90
            3, 4 -> 180
            7, 8 -> 270
            else -> 0
        }

        // mirrored orientations need a horizontal flip
        var cmd = when (orientation) {
            2, 7, 4, 5 -> {
                "ffmpeg -i %s -vf hflip -y %s"
            }
            else -> {
                ""
            }
        }

        var acceptPath = path

        val options = BitmapUtils.getBitmapOptions(true, path)
        var outW = options.outWidth
        var outH = options.outHeight
        val maxSide = if (outW < outH) {
            outH
        } else {
            outW
        }
        val minSide = if (outW > outH) {
            outH
        } else {
            outW
        }
        val max = 1800f
        val min = 50f
        // Rejects images whose sides differ by more than 36 times (50/1800). For example 40x2000
        // gives 0.02 < 0.0278 and fails. This check also means the two scale cases below never
        // both apply, and upscaling never pushes the long side past 1800.
        if (minSide.toFloat() / maxSide.toFloat() < min / max) {
            throw OcrException(20019)
        }
        var scale = 1.0f
        //边超出
        if (maxSide > max) {
            // For example 3600x1200 gives a scale of 0.5, which makes it 1800x600.
            scale = max / maxSide.toFloat()
        }
        //边小于最小
        if (minSide < min) {
            // For example 40x1000 gives a scale of 1.25, which makes it 50x1250.
            scale = min / minSide.toFloat()
        }

        if (scale != 1.0f) {
            val temp = createTempFilePath()
            if (ImageScaler.scale(acceptPath, temp, scale)) {
                // The replaced file is removed only if FileUtils counts it as internal, so a
                // caller's outside file stays.
                FileUtils.instance.deleteFileIfInternal(acceptPath)
                acceptPath = temp
            } else {
                throw OcrException(20019)
            }
        }

        // The limit is 3 * 1024 * 1024 = 3,145,728 bytes.
        if (File(acceptPath).length() > 3 * 1024 * 1024) {
            // A large PNG is first rewritten at scale 1.0 into a .jpeg-named temp file before the
            // size compression runs.
            if (acceptPath.lowercase(Locale.ROOT).endsWith(".png")) {
                val temp = createTempFilePath()
                if (ImageScaler.scale(acceptPath, temp, 1.0f)) {
                    FileUtils.instance.deleteFileIfInternal(acceptPath)
                    acceptPath = temp
                } else {
                    throw OcrException(20019)
                }
            }

            val temp = createTempFilePath()
            if (ImageScaler.compressToSize(acceptPath, 3 * 1024 * 1024L,temp)) {
                FileUtils.instance.deleteFileIfInternal(acceptPath)
                // Temp files from the earlier steps are deleted outright. The caller's original is
                // never passed to deleteFile.
                if (acceptPath != path) FileUtils.instance.deleteFile(acceptPath)
                acceptPath = temp
            } else {
                throw OcrException(20019)
            }
        }

        // Rotation runs even for 0 degrees, so from here on the working file is always one saved
        // by localService and never the caller's path.
        val bm = BitmapFactory.decodeFile(acceptPath)
        val rotateBitmap = BitmapUtils.rotateBitmap(bm, degrees)
        val rotatedPath = localService.saveBitmapToFile(rotateBitmap).absolutePath
        // A temp file of the steps above is dropped; the caller's own file is left.
        if (acceptPath != path) FileUtils.instance.deleteFile(acceptPath)
        acceptPath = rotatedPath
        if (cmd.isNotEmpty()) {
            val temp = createTempFilePath()
            cmd = String.format(cmd, acceptPath, temp)
            // The command is split on spaces into arguments. The two %s slots take the rotated
            // file and a new temp output.
            FFmpegCmd.execute(cmd.split(" ").toTypedArray(), object : FFmpegCmd.OnCmdListener {
                override fun onFfmpegHandlerEnd(resultCode: Int, mediaPath: String?) {
                    // On a nonzero result the unflipped rotated file is kept as the result.
                    if (resultCode == 0) {
                        FileUtils.instance.deleteFileIfInternal(acceptPath)
                        acceptPath = temp
                    }
                }

                override fun onProgress(pro: Int, aVal: Int) {}
                override fun onFfmpegHandlerBegin() {}
            })
        }
        return acceptPath
    }

    /**
     * Temp paths always end in .jpeg whatever the content.
     */
    private fun createTempFilePath(): String {
        return "${FileUtils.instance.getCacheDirectory().absolutePath}/${UUID.randomUUID()}.jpeg"
    }

    private fun buildRequests(
        account: String?,
        userToken: String?,
        image: File,
        w: Int = 0,
        h: Int = 0,
        qty: Int = 0,
        spec: String? = null
    ): Pair<Map<String, RequestBody>, MultipartBody.Part> {
        val map: MutableMap<String, RequestBody> = HashMap()
        if (!TextUtils.isEmpty(account)) {
            map["account"] = account!!.toRequestBody()
        }
        if (!TextUtils.isEmpty(userToken)) {
            map["usertoken"] = userToken!!.toRequestBody()
        }
        // Size fields need both sides nonzero and no explicit spec other than "0".
        if (w != 0 && h != 0 && (spec == null || "0" == spec)) {
            map["photo_width"] = w.toString().toRequestBody()
            map["photo_height"] = h.toString().toRequestBody()
        }
        if (qty != 0) {
            map["people_number"] = qty.toString().toRequestBody()
        }
        if (spec != null) {
            map["photo_spec"] = spec.toRequestBody()
        }
        val imageRequestBody = image.asRequestBody()
        var filename = image.name
        // If encoding throws, the raw file name is used instead.
        try {
            filename = URLEncoder.encode(image.name, "UTF-8")
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        // The image goes in the form field photo_image.
        val part = MultipartBody.Part.createFormData("photo_image", filename, imageRequestBody)
        return Pair(map, part)
    }
}
