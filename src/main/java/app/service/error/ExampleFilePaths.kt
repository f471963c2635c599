package app.service.error

import android.graphics.Bitmap
import android.graphics.Matrix
import androidx.exifinterface.media.ExifInterface
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Paths and image helpers of the photo-translation entry (TranslateRecordHost): where the example
 * files and the photos to translate are kept, the record name's time stamp, and EXIF rotation.
 */
object ExampleFilePaths {
    /** The app's files directory, with a trailing slash. */
    @JvmStatic
    fun filesDir(): String = ContextProvider.getContext().filesDir.absolutePath + File.separator

    /** The folder where photos to translate are saved, with a trailing slash. */
    @JvmStatic
    fun photoDir(): String {
        val dir = File(ContextProvider.getContext().filesDir, "photo_trans")
        dir.mkdirs()
        return dir.absolutePath + File.separator
    }

    /** The record name's time stamp, e.g. 20240101_120000. */
    @JvmStatic
    fun formatTime(time: Long): String =
        SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date(time))

    /** The clockwise rotation in degrees that the image's EXIF orientation asks for; 0 if none. */
    @JvmStatic
    fun exifRotation(path: String): Int = try {
        when (ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
            ExifInterface.ORIENTATION_ROTATE_90 -> 90
            ExifInterface.ORIENTATION_ROTATE_180 -> 180
            ExifInterface.ORIENTATION_ROTATE_270 -> 270
            else -> 0
        }
    } catch (e: Exception) {
        0
    }

    /** [bitmap] turned by [degree]; a null bitmap stays null. */
    @JvmStatic
    fun rotateBitmap(bitmap: Bitmap?, degree: Int): Bitmap? {
        if (bitmap == null || degree == 0) return bitmap
        val matrix = Matrix()
        matrix.postRotate(degree.toFloat())
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    /**
     * Saves [bitmap] as a JPEG under [photoDir] and returns its path. A picture longer than 1920 px
     * on its longer side is scaled down to that first.
     */
    @JvmStatic
    fun savePhoto(bitmap: Bitmap): String {
        val maxSide = maxOf(bitmap.width, bitmap.height)
        val out = if (maxSide > 1920) {
            val scale = 1920f / maxSide
            Bitmap.createScaledBitmap(bitmap, (bitmap.width * scale).toInt().coerceAtLeast(1),
                (bitmap.height * scale).toInt().coerceAtLeast(1), true)
        } else bitmap
        val file = File(photoDir(), "photo_" + System.currentTimeMillis() + ".jpg")
        FileOutputStream(file).use { out.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        return file.absolutePath
    }
}
