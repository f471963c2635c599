package app.image.resize

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.FileOutputStream

/** Resizing of an image file to exact pixel dimensions (ID photos), written as PNG. */
object ImageResizer {
    fun resize(src: String, dst: String, width: Int, height: Int): Boolean {
        val bitmap = BitmapFactory.decodeFile(src) ?: return false
        val scaled = Bitmap.createScaledBitmap(bitmap, width.coerceAtLeast(1), height.coerceAtLeast(1), true)
        return FileOutputStream(dst).use { scaled.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
