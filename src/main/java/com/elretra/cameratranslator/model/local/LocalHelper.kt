/*
 * Holds the app's shared date formatters, applies the chosen image filter to a bitmap, builds
 * time-stamped names and copies a byte range of a file into a temporary file. Each formatter is
 * built lazily on first use and then reused by every caller. applyFilter asks getFilter for a
 * GPUImage filter matching the RCFilter. copyRangeToTemp is meant to be called with successive
 * start offsets, using each returned file pointer for the next call.
 */
package com.elretra.cameratranslator.model.local

import jp.co.cyberagent.android.gpuimage.filter.GPUImageGrayscaleFilter
import android.graphics.Bitmap
import android.os.Environment
import android.util.Log
import com.elretra.cameratranslator.model.bean.RCFilter
import com.elretra.cameratranslator.utils.FileUtils
import jp.co.cyberagent.android.gpuimage.GPUImage
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSharpenFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageThresholdEdgeDetectionFilter
import app.service.error.ContextProvider
import lib.common.core.image.filter.BrightnessSharpenFilter
import java.io.File
import java.io.RandomAccessFile
import java.text.SimpleDateFormat
import java.util.Locale

object LocalHelper {
    init {
        // Looks up the external storage path eight times without keeping the results
        repeat(8) { Environment.getExternalStorageDirectory().absolutePath }
    }

    /**
     * The pattern puts an underscore before an eight-digit date and a six-digit time, so
     * buildTimestampedName("A", ".jpg") yields "A_" plus 15 characters plus ".jpg".
     */
    private val dateFormat by lazy { SimpleDateFormat("_yyyyMMdd_HHmmss", Locale.getDefault()) }

    private val dateFormatTime by lazy { SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault()) }
    private val dateFormatTimeNew by lazy {
        SimpleDateFormat(
            "yyyy-MM-dd HH:mm",
            Locale.getDefault()
        )
    }

    private val dayFormatTime by lazy { SimpleDateFormat("yyyy/MM/dd", Locale.getDefault()) }

    /**
     * Exposed as the Lazy itself, so callers read .value. Time fields are separated by dots rather
     * than colons.
     */
    val scanPdfDateFormatTime: Lazy<SimpleDateFormat> = lazy {
        SimpleDateFormat(
            "yyyy-MM-dd HH.mm.ss",
            Locale.getDefault()
        )
    }

    fun applyFilter(filter: RCFilter, bitmap: Bitmap): Bitmap =
        when (filter) {
            // Returns the caller's own bitmap instance; the other branch renders a new bitmap.
            RCFilter.Original -> bitmap
            // 非原图滤镜, 使用 GPUImage 渲染
            else -> GPUImage(ContextProvider.context).let { gpuImage ->
                gpuImage.setImage(bitmap)
                // getFilter returns null only for ordinal 0, so this relies on that ordinal being
                // taken by the Original branch above.
                gpuImage.setFilter(getFilter(filter)!!)
                gpuImage.bitmapWithFilterApplied
            }
        }

    // GPUImage filter for each RCFilter, chosen by its position in the enum
    private fun getFilter(filter: RCFilter): GPUImageFilter? =
        when (filter.ordinal) {
            0 -> null
            1 -> GPUImageGrayscaleFilter()
            // The casts require the combined filter's list to hold the brightness filter first and
            // the sharpen filter second.
            2 -> BrightnessSharpenFilter().apply {
                (filters[0] as GPUImageBrightnessFilter).setBrightness(0.1f)
                (filters[1] as GPUImageSharpenFilter).setSharpness(2.5f)
            }
            3 -> GPUImageBrightnessFilter(0.1f)
            4 -> GPUImageThresholdEdgeDetectionFilter().apply {
                setThreshold(0.7f)
                setLineSize(1.0f)
            }
            // Same filter as ordinal 4, but a lower threshold of 0.25 against 0.7, so weaker
            // gradients also count as edges.
            5 -> GPUImageThresholdEdgeDetectionFilter().apply {
                setThreshold(0.25f)
                setLineSize(1.0f)
            }
            else -> throw NoWhenBranchMatchedException()
        }

    /** A record name: the prefix (the OCR type's label) and the date and time, to the second. */
    fun dateFormatTime(prefix: String): String = buildTimestampedName(prefix)

    //自定义名称
    fun buildTimestampedName(prefix: String = "", suffix: String = ""): String {
        val formatDate = dateFormat.format(System.currentTimeMillis())
        return prefix + formatDate + suffix
    }

    //拷贝
    fun copyRangeToTemp(file: File, index: Int, start: Long, end: Long, files: ArrayList<File>): Long {
        val pathParent = FileUtils.getRootDir()
        // The extension is the text after the last dot. A name without a dot gives the whole name.
        val endWith = file.name.split(".").run { this[size - 1] }
        val fileTemp = File(pathParent, "temp").apply {
            if (!exists()) {
                mkdirs()
            }
        }
        val fileName =
            ContextProvider.fileBaseName(file.name) +
                "$index.$endWith"
        val tempFile = File(
            fileTemp,
            fileName
        ).apply {
            // Mode "rw" does not truncate, so an older, longer file would otherwise keep its stale
            // tail bytes.
            if (exists()) {
                delete()
            }
        }
        val pathOut = tempFile.absolutePath

        var fileInputStream: RandomAccessFile? = null
        var outputStream: RandomAccessFile? = null
        var backIndex: Long = 0
        try {
            fileInputStream = RandomAccessFile(file, "r")
            val fileOut = File(pathOut)
            outputStream = RandomAccessFile(fileOut, "rw")
            val length = 1024
            val buffer = ByteArray(length)

            fileInputStream.seek(start)

            // Reads whole 1024-byte chunks, so it can copy past end. For start 0 and end 1500 on a
            // longer file, it reads to 1024, then to 2048, and stops with 2048 bytes copied.
            while (fileInputStream.filePointer <= end) {
                val bytesRead = fileInputStream.read(buffer)
                if (bytesRead != -1) {
                    outputStream.write(buffer, 0, bytesRead)
                } else {
                    break
                }
            }
            // Reached only when no exception was thrown, so a failed copy adds nothing to files.
            files.add(fileOut)
            backIndex = fileInputStream.filePointer
        } catch (e: Throwable) {
            e.printStackTrace()
        } finally {
            try {
                fileInputStream?.close()
                outputStream?.close()

            } catch (t: Throwable) {
                Log.e("TAG", "getWrite: ", t)
            }
        }

        return backIndex
    }

    /**
     * Formats epoch milliseconds with dashes, to the minute.
     */
    fun formatDateTime(time: Long): String {
        return dateFormatTimeNew.format(time)
    }

    /**
     * Formats epoch milliseconds as a slash-separated day with no time.
     */
    fun formatDay(date: Long): String {
        return dayFormatTime.format(date)
    }

}
