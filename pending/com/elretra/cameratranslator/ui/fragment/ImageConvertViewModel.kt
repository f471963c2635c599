package com.elretra.cameratranslator.ui.fragment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.data.remote.OcrRepository
import com.elretra.cameratranslator.model.bean.ConvertImageInfo
import com.elretra.frame.base.BaseViewModel
import app.util2.ViewUtils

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
                ViewUtils.io {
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


}
