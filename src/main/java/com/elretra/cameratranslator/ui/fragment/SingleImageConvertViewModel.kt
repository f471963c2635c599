/*
 * Reads image dimensions and converts images with the magick library, either compressing to a
 * target size, resizing to target dimensions, or converting to JPG through the OCR repository and
 * saving to the gallery. Both methods start a coroutine through BaseViewModel's launch and
 * request, and do the magick work inside withIO. Convert reports failure by throwing OcrException
 * with a code chosen by conversion type. On success it posts 100 to the progress LiveData, which
 * observers read through the read-only progress property.
 */
package com.elretra.cameratranslator.ui.fragment

import android.media.MediaScannerConnection
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.data.remote.OcrRepository
import app.service.error.ContextProvider
import app.image.convert.ImageConverter
import base.library.common.core.util.ext.coroutine.withIO
import com.elretra.cameratranslator.model.ex.OcrException
import com.elretra.cameratranslator.utils.FileUtils
import com.elretra.cameratranslator.utils.save2Gallery
import com.elretra.frame.base.BaseViewModel
import fakeawt.Dimension
import magick.ImageInfo
import magick.MagickException
import magick.MagickImage

/**
 * ocrRepo is used only by the type 9 path of convert.
 */
class SingleImageConvertViewModel(val ocrRepo: OcrRepository) : BaseViewModel() {
    /**
     * Written with postValue from inside the coroutine; observers should use the read-only
     * progress view below.
     */
    val mutableProgress = MutableLiveData<Int>()
    val progress: LiveData<Int> = mutableProgress

    var convertType: Int = 0
    var convertStatus: Int = 0

    /**
     * 取出图片的宽高
     * @param block 获取到这个操作结果之后的操作方法体
     */
    fun getImageSize(path: String, block: (width: Int, height: Int) -> Unit) {
        launch {
            request {
                // A MagickException becomes null here, so block is never called when the image
                // cannot be read; other exceptions are not caught here.
                val size: Dimension? = withIO {
                    try {
                        val imgInfo = ImageInfo(path)
                        val magickImage = MagickImage(imgInfo)
                        magickImage.dimension
                    } catch (e: MagickException) {
                        e.printStackTrace()
                        null
                    }
                }
                size?.let {
                    block.invoke(it.width, it.height)
                }

            }
        }
    }

    /**
     * 压缩或缩放图片并保存
     */
    fun convert(path: String, targetSize: Long = 1L, targetWidth: Int = 1, targetHeight: Int = 1, imageType: String?="", imageConvertType: Int) {
        launch {
            request(true) {
                var resultImgPath = ""
                var success = false
                // Type 9 never assigns resultImgPath, so it stays empty; its success depends only
                // on the gallery save returning at least one URI.
                if (imageConvertType == 9) {
                    // Both !! assertions throw NullPointerException if imageType or the repository
                    // result is null.
                    val resultMediaUri = ocrRepo.convertImageToJpg(path, imageType!!)!!
                    val uris = save2Gallery(arrayOf(resultMediaUri))
                    success = uris.isNotEmpty()
                } else {
                    withIO {
                        try {
                            // The output file takes the source's extension, so compression and
                            // resizing keep the original format.
                            resultImgPath = FileUtils.createImageFilePath(FileUtils.getExtension(path))
                            // The result of compressToSize is not checked, so type 2 counts as
                            // success once it returns without throwing; other types take the
                            // Boolean from resize.
                            success = if (imageConvertType == 2) {
                                ImageConverter.Holder.instance.compressToSize(path, targetSize, resultImgPath)
                                true
                            } else {
                                ImageConverter.Holder.instance.resize(path, resultImgPath, targetWidth, targetHeight)
                            }
                        } catch (e: MagickException) {
                            e.printStackTrace()
                            // For type 4 a MagickException is swallowed here, so success stays
                            // false and the failure branch below reports it as 20017. Other types
                            // report it as an OcrException: 20016 for type 2, 20012 otherwise.
                            when (imageConvertType) {
                                2 -> throw  OcrException(20016)
                                4 -> 20017
                                else -> throw OcrException(20012)
                            }
                        }
                    }
                }
                if (success) {
                    // Scanning registers the new file with the media store so it appears in
                    // gallery queries.
                    MediaScannerConnection.scanFile(ContextProvider.appContext, arrayOf(resultImgPath), null, null)
                } else {
                    // For example, a failed type 9 conversion reaches the else arm and throws
                    // 20012, the same code used for every type other than 2 and 4.
                    when (imageConvertType) {
                        2 -> throw  OcrException(20016)
                        4 -> throw OcrException(20017)
                        else -> throw OcrException(20012)
                    }
                }
                // Reached only on success, so 100 means a file was written.
                mutableProgress.postValue(100)
            }
        }
    }
}
