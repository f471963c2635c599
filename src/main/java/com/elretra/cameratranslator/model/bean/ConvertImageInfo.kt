/*
 * Reads an image's size and file length with the magick library when a path is given, and keeps
 * target dimensions that follow a scale factor; with a null path or a failed read, all sizes stay
 * 0.
 */
package com.elretra.cameratranslator.model.bean

import fakeawt.Dimension
import magick.ImageInfo
import magick.MagickImage
import java.io.File

class ConvertImageInfo(val path: String? = null) {
    var width: Int = 0
    var height: Int = 0
    var targetWidth: Int = 0
    var targetHeight: Int = 0
    var length: Long = 0L
    var quality:Int = 100
    var scale: Float = 1.0F
            set(value) {
                field = value
                targetWidth = (width * field).toInt()
                targetHeight = (height * field).toInt()
            }

    init {
        try {
            if (path != null) {
                val info = ImageInfo(path)
                val dim: Dimension = MagickImage(info).dimension
                targetWidth = dim.width
                width = targetWidth
                targetHeight = dim.height
                height = targetHeight
                // File length in kibibytes, truncated: 2,500 bytes gives 2.
                length = File(path).length() / 1024
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun toString(): String {
        return "ConvertImageInfo(path=$path, width=$width, height=$height, targetWidth=$targetWidth, targetHeight=$targetHeight, length=$length, quality=$quality, scale=$scale)"
    }


}
