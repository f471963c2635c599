/*
 * Turns an area-measurement bitmap and its recognized text into a saved OCR record, then hands
 * that record to observers. autoMeasure launches in viewModelScope and runs inside request(true)
 * from BaseViewModel. It writes the bitmap as a JPEG, builds one result holding the text and both
 * image paths, and wraps that result in a record. It saves the record through the repository and
 * only then posts it to recordLiveData.
 */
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

    /**
     * Set only after saveOcrRecord returns, so observers receive the record as it was saved.
     */
    val recordLiveData = MutableLiveData<RCOcrRecordBean>()

    fun autoMeasure(bitmap: Bitmap, original:String,text:String){
        viewModelScope.launch {
            request(true) {
                val rcOcrType = RCOcrType.AreaMeasureAuto
                // One timeTag serves as both the JPEG file name and the record name, so the two
                // always match.
                val timeTag = LocalHelper.dateFormatTime(rcOcrType.des)
                var rawImagePath =
                    FileUtils.compressBitmap(bitmap, true, Bitmap.CompressFormat.JPEG, "${timeTag}.jpg")
                // fall back to the original image when the bitmap could not be saved
                if (rawImagePath == null) {
                    // After this fallback, cropFile and originalFile both hold the original path.
                    rawImagePath = original
                }
                // The record binds the result's recordId when it is saved; the drawn image is its
                // crop file (the displayed image), the photo its original.
                val newOcrResultBean = RCOcrResultBean(
                    ocrType = rcOcrType,
                    recordId = "",
                    translateContent = "",
                    cropFile = rawImagePath,
                    originalFile = original
                )
                newOcrResultBean.setTextContent(text)
                // childSize 1 matches the single-element ocrResult list assigned below.
                val record =  RCOcrRecordBean(
                    recordName = timeTag,
                    ocrType = newOcrResultBean.ocrType,
                    cover = newOcrResultBean.displayImage,
                    childSize = 1
                )
                record.ocrResult = mutableListOf(newOcrResultBean)
                mLocalRepository.saveOcrRecord(record, true, true, newOcrResultBean)
                recordLiveData.value = record
            }
        }
    }


}
