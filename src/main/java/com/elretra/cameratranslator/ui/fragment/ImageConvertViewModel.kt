package com.elretra.cameratranslator.ui.fragment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.data.remote.OcrRepository
import com.elretra.cameratranslator.model.bean.ConvertImageInfo
import com.elretra.frame.base.BaseViewModel
import base.library.common.core.util.ext.coroutine.withIO
import app.camera.translator.ui.fragment.ConvertErrorHandler
import kotlinx.coroutines.CoroutineExceptionHandler

class ImageConvertViewModel(val ocrRepo: OcrRepository) : BaseViewModel(){



    val convertImages = MutableLiveData<ArrayList<ConvertImageInfo>>()

    /**
     * Internal so ConvertAll can post progress; observers read progress instead.
     */
    internal val mProgress = MutableLiveData<Int>()
    val progress: LiveData<Int> = mProgress

    /**
     * Scale and quality, when given, apply to every item; null leaves each ConvertImageInfo's own
     * value.
     */
    fun initList(list: List<String>, scale: Float?, quality: Int?){
        launch {
            request(true) {
                withIO {
                    // postValue, not setValue, because this block may run off the main thread.
                    convertImages.postValue(
                        ArrayList<ConvertImageInfo>().apply {
                            list.forEach {
                                add(ConvertImageInfo(it))
                            }
                        }.apply {
                            forEach {
                                scale?.let {sca -> it.scale = sca }
                                quality?.let {qua -> it.quality = qua }
                            }
                        }

                    )
                }
            }
        }
    }


    /**
     * Converts every listed image ([ConvertRequest]: each item in its own coroutine); the first commit
     * names this member from the screen only. [format] is the target format (types 1 and 6-9).
     * A failure that escapes the items ends in "转换失败" (the first commit's [ConvertErrorHandler]).
     */
    fun convert(list: List<ConvertImageInfo>, format: String?, imageConvertType: Int) {
        launch(ConvertErrorHandler(CoroutineExceptionHandler, this)) {
            ConvertRequest(this@ImageConvertViewModel, list, imageConvertType, (format ?: "").lowercase(), format).run(this)
        }
    }
}
