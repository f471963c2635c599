package com.elretra.cameratranslator.ui.fragment

import app.data.remote.LocalRepository
import app.data.remote.OcrRepository
import app.ocr.viewmodel.OcrViewModel
import androidx.lifecycle.viewModelScope
import com.elretra.cameratranslator.model.bean.RCOcrRecordBean
import com.elretra.cameratranslator.model.bean.RCOcrResultBean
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
                if (createRecordIfNeed) ocrResultList.forEach { mergeOrInsert(it) }
                else {
                    ocrResultList.forEach { mLocalRepository.saveImage(it, false) }
                    recordLive.value = RCOcrRecordBean().apply { ocrResult = ArrayList(ocrResultList) }
                }
            }
            // Posted, so it comes after the record mergeOrInsert posts (one page: nothing else waits for it).
            loadingLive.postValue(false)
        }
    }
}
