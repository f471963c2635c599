package com.elretra.cameratranslator.ui.fragment.area

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.data.remote.LocalRepository
import com.elretra.cameratranslator.model.bean.RCOcrRecordBean
import com.elretra.cameratranslator.model.bean.RCOcrResultBean
import com.elretra.cameratranslator.model.bean.RCOcrType
import com.elretra.cameratranslator.model.local.LocalHelper
import com.elretra.frame.base.BaseViewModel
import kotlinx.coroutines.launch

class AutoMeasureHeightViewModel(private val mLocalRepository: LocalRepository) : BaseViewModel() {

    /**
     * Set only after saveOcrRecord returns, so a save that throws never reaches observers.
     */
    val recordLiveData = MutableLiveData<RCOcrRecordBean>()

    /**
     * Stores one height-measure result with no source image. original fills textOri and
     * oriContent, and text fills textResult and textContent. The record's image path is copied
     * from the result's displayImage, and the record is named from the current time with the
     * type's des.
     */
    fun saveHeightRecord(original: String, text: String) {
        viewModelScope.launch {
            request(
                isShowLoadView = true,
                t = {
                    val type = RCOcrType.HeightMeasure
                    val recordName = LocalHelper.dateFormatTime(type.des)
                    val ocrResultBean = RCOcrResultBean(
                        ocrType = type,
                        imgPath = "",
                        textOri = original,
                        oriContent = original,
                        textResult = text,
                        status = 1,
                    )
                    ocrResultBean.setTextContent(text)
                    val ocrType = ocrResultBean.ocrType
                    val displayImage = ocrResultBean.displayImage
                    val recordBean =
                        RCOcrRecordBean(name = recordName, ocrType = ocrType, status = 1, imgPath = displayImage)
                    recordBean.ocrResult = listOf(ocrResultBean)
                    mLocalRepository.saveOcrRecord(
                        recordBean,
                        overwrite = true,
                        autoInflateResult = true,
                        *listOf(ocrResultBean).toTypedArray()
                    )
                    recordLiveData.value = recordBean
                }
            )
        }
    }
}
