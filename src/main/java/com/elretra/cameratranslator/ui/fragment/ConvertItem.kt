/*
 * Converts one image and reports the output path along with whether it was written. Type 9 goes to
 * the repository's JPG conversion and a gallery save. Every other type goes through convertImage,
 * which picks an ImageConverter call or a MagickImage write by type. Any exception there becomes a
 * failed result, so ConvertAll just leaves that item out.
 */
package com.elretra.cameratranslator.ui.fragment

import app.image.convert.ImageConverter
import base.library.common.core.util.ext.coroutine.withIO
import com.elretra.cameratranslator.model.bean.ConvertImageInfo
import com.elretra.cameratranslator.utils.FileUtils
import com.elretra.cameratranslator.utils.save2Gallery
import magick.ImageInfo
import magick.MagickImage

class ConvertItem(private val info: ConvertImageInfo, private val request: ConvertRequest) {

    internal suspend fun run(): Pair<String,Boolean>{
        return if(request.imageConvertType != 9){
            convertImage()
        }else{
            // type 9 is converted by the repository and saved to the gallery
            val path = request.model.ocrRepo.convertImageToJpg(info.path!!, request.imgType)!!
            save2Gallery(arrayOf(path))
            Pair("",true)
        }

    }

    private suspend fun convertImage() : Pair<String, Boolean>{

        return withIO {
            // Any exception becomes ("", false), so the item is not added to the scan list.
            try {
                val path = info.path
                when (request.imageConvertType) {
                    1 -> {
                        // Type 1 writes to the requested target format, so imageType must be
                        // non-null here.
                        val imageFilePath = FileUtils.createImageFilePath(request.imageType!!)
                        Pair(
                            imageFilePath, ImageConverter.convertFormat(
                                path,
                                imageFilePath,
                                info.scale, info.quality
                            )
                        )
                    }
                    3 -> {
                        val imageFilePath =
                            FileUtils.createImageFilePath(FileUtils.getExtension(path))
                        Pair(
                            imageFilePath, ImageConverter.convert(
                                path,
                                0L,
                                info.quality, 1.0, 0, 0, imageFilePath
                            )
                        )
                    }

                    5 -> {
                        val imageFilePath = FileUtils.createImageFilePath(
                            FileUtils.getExtension(path)
                        )
                        Pair(imageFilePath, ImageConverter.convertScaled(
                            path,
                            imageFilePath,
                            info.scale))
                    }
                    6, 7, 8, 9 -> {
                        val imageFilePath = FileUtils.createImageFilePath(request.imageType!!)
                        // The source is read into a MagickImage and written to a new path named
                        // with imageType's extension. The Boolean returned is writeImage's result.
                        val metaData = ImageInfo(path)
                        val img= MagickImage(metaData)
                        img.fileName = imageFilePath
                        Pair(imageFilePath, img.writeImage(metaData))

                    }
                    else -> Pair("", false)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Pair("", false)
            }
        }
    }


}
