/*
 * Decides whether a picked file is too large to process and returns an OverSizeOptions holding a
 * string resource id to show, or a null errMsg when the file may go ahead. check tries its rules
 * in a fixed order: audio extensions first, then certain OCR types, then VIP status, then the
 * default limit. The first branch that matches decides the result.
 */
package app.analytics

import android.media.MediaMetadataRetriever
import app.prefs.UserSessionManager
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.model.bean.RCFileType
import com.elretra.cameratranslator.model.bean.RCOcrType
import com.elretra.cameratranslator.utils.FileUtils
import java.io.File

private const val MB = 1024 * 1024L

object FileSizeChecker {
    /**
     * Audio is matched by extension before ocrType is looked at, so an audio file never reaches
     * the OCR or VIP limits, and VIP status only matters for files that match neither earlier
     * rule.
     */
    fun check(path: String, ocrType: RCOcrType?): OverSizeOptions = when {
        FileUtils.getExtension(path).let { extension ->
            extension == RCFileType.MP3.suffix || extension == RCFileType.WAV.suffix
                    || extension == RCFileType.AMR.suffix || extension == RCFileType.WMA.suffix
                    || extension == RCFileType.OGG.suffix || extension == RCFileType.AAC.suffix
                    || extension == RCFileType.FLAC.suffix
        } -> checkSize(path, 200 * MB, 10800L)
        // 这些识别类型按枚举序号单独限制文件大小
        ocrType != null && ocrType.ordinal.let { ordinal ->
            ordinal == 23 || ordinal == 32 || ordinal in 63..66
        } -> if (File(path).length() > 100 * MB) {
            OverSizeOptions(R.string.toast_please_select_ocr_file)
        } else {
            OverSizeOptions()
        }

        // Non-VIP files fall through to the 20 MB rule below, which uses a different message from
        // the VIP one.
        UserSessionManager.getInstance().isVip() -> if (File(path).length() > 50 * MB) {
            OverSizeOptions(R.string.toast_please_select_file_limit_size_vip)
        } else {
            OverSizeOptions()
        }
        File(path).length() > 20 * MB -> OverSizeOptions(R.string.toast_please_select_file_limit_size_and_vip)
        else -> OverSizeOptions()
    }

    private fun checkSize(path: String, sizeLimit: Long, hourLengthLimit: Long): OverSizeOptions {
        return when {
            File(path).length() > sizeLimit -> OverSizeOptions(R.string.toast_please_select_file_limit_size)
            // Size is checked first, so a file that is both too big and too long reports the size
            // message; 10800 seconds is three hours.
            getHourRate(path) > hourLengthLimit -> OverSizeOptions(R.string.toast_please_select_file_limit_hour)
            else -> OverSizeOptions()
        }
    }

    /** 由文件大小和码率估算时长（秒） */
    private fun getHourRate(path: String): Long {
        var hourRate = 0L
        val mediaMetadataRetriever = MediaMetadataRetriever()
        try {
            mediaMetadataRetriever.setDataSource(File(path).absolutePath)
            val bitRate =
                mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE)
                    ?.toLong() ?: 0L
            // The bitrate is in bits per second, so bytes times 8 divided by it gives seconds:
            // 36,000,000 bytes at 128000 gives 2250. With no bitrate metadata bitRate is 0, the
            // division throws, the catch swallows it and 0 is returned, so the duration rule
            // passes.
            hourRate = File(path).length() * 8 / bitRate
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                mediaMetadataRetriever.release()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return hourRate
    }

    /**
     * A null errMsg means the file is within limits.
     */
    data class OverSizeOptions(val errMsg: Int? = null)
}
