package com.elretra.cameratranslator.ui.fragment.area

import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.data.remote.LocalRepository
import com.elretra.cameratranslator.model.bean.RCOcrRecordBean
import com.elretra.cameratranslator.model.bean.RCOcrResultBean
import com.elretra.cameratranslator.model.bean.RCOcrType
import com.elretra.cameratranslator.model.local.LocalHelper
import com.elretra.cameratranslator.utils.FileUtils
import com.elretra.frame.base.BaseViewModel
import kotlinx.coroutines.launch

class AutoMeasureViewModel(val mLocalRepository : LocalRepository) : BaseViewModel(){

    val recordLiveData = MutableLiveData<RCOcrRecordBean>()

    fun autoMeasure(bitmap: Bitmap?, original:String,text:String){
        viewModelScope.launch {
            request(true) {
                val rcOcrType = RCOcrType.AreaMeasureAuto
                // one tag names the saved JPEG and stamps the record, tying the file to its
                // history entry
                val timeTag = LocalHelper.dateFormatTime(rcOcrType.des)
                var rawImagePath =
                    FileUtils.compressBitmap(bitmap, true, Bitmap.CompressFormat.JPEG, "${timeTag}.jpg")
                // fall back to the original image when the bitmap could not be saved
                if (rawImagePath == null) {
                    rawImagePath = original
                }
                val newOcrResultBean = RCOcrResultBean(
                    rcOcrType,
                    translateContent = "",
                    displayImage = rawImagePath,
                    rawImage = original,
                    textContent = text,
                    status = 1
                )
                newOcrResultBean.setTextContent(text)
                val record =  RCOcrRecordBean(
                    ocrTypeNum = newOcrResultBean.ocrType,
                    timeTag = timeTag,
                    displayImage = newOcrResultBean.displayImage,
                    status = 1
                )
                // each automatic measurement record holds exactly one result, the one built above
                record.ocrResult = mutableListOf(newOcrResultBean)
                // the record is saved before it is published, so observers of recordLiveData only
                // receive it after saveRecord returns
                mLocalRepository.saveRecord(record, true, true, newOcrResultBean)
                // LiveData only accepts a direct value assignment on the main thread
                recordLiveData.value = record
            }
        }
    }


}
