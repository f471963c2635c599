package app.media.image

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream

/**
 * Resizing and re-compressing of photos before upload; results are JPEG files.
 */
object ImageScaler {

    /** Scales the image by the factor into dst; false when it can't be read or written. */
    fun scale(src: String, dst: String, scale: Float): Boolean {
        val bitmap = BitmapFactory.decodeFile(src) ?: return false
        val w = (bitmap.width * scale).toInt().coerceAtLeast(1)
        val h = (bitmap.height * scale).toInt().coerceAtLeast(1)
        val scaled = if (w == bitmap.width && h == bitmap.height) bitmap else Bitmap.createScaledBitmap(bitmap, w, h, true)
        return write(scaled, dst, 95)
    }

    /** Re-encodes the image into dst at the highest JPEG quality that fits in maxBytes. */
    fun compressToSize(src: String, maxBytes: Long, dst: String): Boolean {
        val bitmap = BitmapFactory.decodeFile(src) ?: return false
        var quality = 95
        while (quality >= 10) {
            val out = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out)
            if (out.size() <= maxBytes) {
                File(dst).writeBytes(out.toByteArray())
                return true
            }
            quality -= 10
        }
        return false
    }

    private fun write(bitmap: Bitmap, dst: String, quality: Int): Boolean =
        FileOutputStream(dst).use { bitmap.compress(Bitmap.CompressFormat.JPEG, quality, it) }
}
