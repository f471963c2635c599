package com.elretra.cameratranslator.ui.fragment

import app.data.remote.LocalRepository
import app.data.remote.OcrRepository
import app.ocr.viewmodel.OcrViewModel
import androidx.lifecycle.viewModelScope
import com.elretra.cameratranslator.model.bean.RCOcrRecordBean
import com.elretra.cameratranslator.model.bean.RCOcrResultBean
import com.elretra.cameratranslator.model.local.LocalHelper
import kotlinx.coroutines.launch

/**
 * OcrViewModel's batch work, and the pages saved without OCR.
 */
class CropMoreViewModel(mLocalRepository: LocalRepository, mOcrRepository: OcrRepository) :
    OcrViewModel(mLocalRepository, mOcrRepository) {

    /**
     * Saves the pages, each cut to its points, as one record (posted on [record]) without OCR. Pages added to
     * a record ([createRecordIfNeed] false: the multi-image screen's add) are saved on their own and posted as
     * a bare record's pages, which that screen joins to its record.
     */
    fun batchSaveImage(ocrResultList: List<RCOcrResultBean>, createRecordIfNeed: Boolean) {
        loadingLive.value = true
        viewModelScope.launch {
            request(false) {
                // Every page is cut, filtered and turned as shown, then (as the first commit's batchSaveImageRun) one record holds them all.
                ocrResultList.forEach { mLocalRepository.saveImage(it, false) }
                if (createRecordIfNeed) {
                    val first = ocrResultList[0]
                    val record = RCOcrRecordBean(recordName = LocalHelper.dateFormatTime(first.ocrType.des), ocrType = first.ocrType,
                        langtype = first.langType)
                    mLocalRepository.insertOrUpdateRecord(record, true, true, *ocrResultList.toTypedArray())
                    recordLive.value = record
                } else recordLive.value = RCOcrRecordBean().apply { ocrResult = ArrayList(ocrResultList) }
            }
            // Posted, so it comes after the record is set.
            loadingLive.postValue(false)
        }
    }
}
