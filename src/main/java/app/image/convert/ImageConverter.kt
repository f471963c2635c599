package app.image.convert

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import magick.ImageInfo
import magick.MagickImage
import java.io.File
import java.io.FileOutputStream
import java.util.Locale

/**
 * The image tools' conversions (format, compression, scaling), written nowhere in the first commit; its
 * callers name these members. Done with Android's Bitmap decoders and encoders: the target format is
 * the output path's extension (JPEG, PNG, WebP); another target format (BMP, GIF) is ImageMagick's.
 */
object ImageConverter {
    object Holder {
        val instance = ImageConverter
    }

    /**
     * [src] written to [dst] (its format) at most [targetSize] bytes: a lower quality first (JPEG, WebP),
     * then a smaller size. A picture that can't be read or written throws.
     */
    fun compressToSize(src: String, targetSize: Long, dst: String) {
        var quality = 90
        var scale = 1.0
        while (true) {
            if (!write(src, dst, scale, quality)) throw magick.MagickException("can't convert $src to $dst")
            if (File(dst).length() <= targetSize || scale < 0.05) return
            if (quality > 10 && formatOf(dst) != Bitmap.CompressFormat.PNG) quality -= 10 else scale *= 0.8
        }
    }

    /** [src] resized to [width] x [height] and written to [dst]. */
    fun resize(src: String, dst: String, width: Int, height: Int): Boolean {
        val format = formatOf(dst) ?: return false
        val source = BitmapFactory.decodeFile(src) ?: return false
        val bitmap = Bitmap.createScaledBitmap(source, width, height, true)
        val done = FileOutputStream(File(dst)).use { bitmap.compress(format, 100, it) }
        if (bitmap !== source) bitmap.recycle()
        source.recycle()
        return done
    }


    /** [src] scaled by [scale] and written to [dst] at [quality] (1-100) in [dst]'s format. */
    fun convertFormat(src: String?, dst: String, scale: Float, quality: Int): Boolean =
        write(src, dst, scale.toDouble(), quality)

    /** Compression: [src] at [quality], scaled by [scale], written to [dst]. */
    fun convert(src: String?, targetSize: Long, quality: Int, scale: Double, width: Int, height: Int, dst: String): Boolean =
        write(src, dst, scale, quality)

    /** [src] scaled by [scale] (width and height alike) and written to [dst]. */
    fun convertScaled(src: String?, dst: String, scale: Float): Boolean = write(src, dst, scale.toDouble(), 100)

    private fun formatOf(path: String): Bitmap.CompressFormat? =
        when (path.substringAfterLast('.', "").lowercase(Locale.ROOT)) {
            "jpg", "jpeg" -> Bitmap.CompressFormat.JPEG
            "png" -> Bitmap.CompressFormat.PNG
            "webp" -> Bitmap.CompressFormat.WEBP
            else -> null
        }

    /** A format Android has no encoder for: the scaled picture is handed to ImageMagick, which writes [dst]'s format. */
    private fun writeByMagick(src: String?, dst: String, scale: Double): Boolean {
        val png = "$dst.png"
        if (!write(src, png, scale, 100)) return false
        try {
            return MagickImage(ImageInfo(png)).apply { fileName = dst }.writeImage(ImageInfo(png))
        } finally {
            File(png).delete()
        }
    }

    private fun write(src: String?, dst: String, scale: Double, quality: Int): Boolean {
        val format = formatOf(dst) ?: return writeByMagick(src, dst, scale)
        val source = BitmapFactory.decodeFile(src ?: return false) ?: return false
        val width = (source.width * scale).toInt().coerceAtLeast(1)
        val height = (source.height * scale).toInt().coerceAtLeast(1)
        val bitmap = if (width == source.width && height == source.height) source
        else Bitmap.createScaledBitmap(source, width, height, true)
        val done = FileOutputStream(File(dst)).use { bitmap.compress(format, quality.coerceIn(0, 100), it) }
        if (bitmap !== source) bitmap.recycle()
        source.recycle()
        return done
    }
}
