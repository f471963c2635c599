/*
 * Runs OCR on a captured result and drives the screen through two LiveData streams. cameraScan
 * launches work in viewModelScope, moves progress through 20, 90 and 100, then either shows a
 * no-content message or saves the recognized bean and posts it to ocrResult.
 */
package com.elretra.cameratranslator.ui.fragment

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.data.remote.LocalRepository
import app.data.remote.OcrRepository
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.model.bean.RCOcrResultBean
import com.elretra.frame.base.BaseViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class MultiplePreviewViewModel(
    var localRepository: LocalRepository,
    private val ocrRepository: OcrRepository
) : BaseViewModel() {
    var job: Job? = null

    /** 通用的获取拍摄结果后的数据*/
    private val ocrResultData = MutableLiveData<RCOcrResultBean>()
    val ocrResult: LiveData<RCOcrResultBean> = ocrResultData

    /** 进度条Progress的put 数据*/
    val progressData = MutableLiveData<Int>()
    val progress: LiveData<Int> = progressData

    /**
     * 数据通过OCR后保存
     */
    fun cameraScan(bean: RCOcrResultBean) {
        viewModelScope.launch {
            request {
                progressData.value = 20
                val newBean = ocrRepository.recognize(bean)
                progressData.value = 90
                when {
                    // TextUtils.isEmpty is true for null or empty text, so such a result is
                    // neither saved nor posted, and ocrResult keeps its last value.
                    TextUtils.isEmpty(newBean.txtContentLine) -> {
                        showMessageRes(R.string.no_content_found)
                    }
                    else -> {
                        // Saved before posting, so observers of ocrResult receive a bean that is
                        // already stored.
                        localRepository.saveBeans(newBean)

                        ocrResultData.value = newBean
                    }
                }
                // Set after both branches, so the bar completes even when no text was found.
                progressData.value = 100
            }
        }
    }

}
