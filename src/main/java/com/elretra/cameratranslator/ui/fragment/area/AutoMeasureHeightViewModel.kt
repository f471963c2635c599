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
     * Stores one height-measure result: original is the photo's path (the result's original file,
     * the record's cover), text its content. The record is named from the current time with the
     * type's des.
     */
    fun saveHeightRecord(original: String, text: String) {
        viewModelScope.launch {
            request(true) {
                val type = RCOcrType.HeightMeasure
                val recordName = LocalHelper.dateFormatTime(type.des)
                // The photo is the result's original file; the record binds recordId on save.
                val ocrResultBean = RCOcrResultBean(
                    ocrType = type,
                    recordId = "",
                    originalFile = original,
                )
                ocrResultBean.setTextContent(text)
                val ocrType = ocrResultBean.ocrType
                val displayImage = ocrResultBean.displayImage
                val recordBean =
                    RCOcrRecordBean(recordName = recordName, ocrType = ocrType, cover = displayImage)
                recordBean.ocrResult = listOf(ocrResultBean)
                mLocalRepository.saveOcrRecord(
                    recordBean,
                    true,
                    true,
                    *listOf(ocrResultBean).toTypedArray()
                )
                recordLiveData.value = recordBean
            }
        }
    }
}
