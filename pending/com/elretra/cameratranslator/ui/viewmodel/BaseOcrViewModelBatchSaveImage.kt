/*
 * Saves a batch of OCR result images in groups of five, posting progress from 10 up to 100, then
 * persists them. The shared result holder picks the final step. An existing record is saved
 * together with the images. A missing record is created from the first item's type and language
 * when createRecordIfNeed is set. Otherwise the items are saved as a plain list.
 */
package com.elretra.cameratranslator.ui.viewmodel

import com.elretra.cameratranslator.model.bean.RCOcrRecordBean
import com.elretra.cameratranslator.model.bean.RCOcrResultBean
import com.elretra.cameratranslator.model.local.LocalHelper
import app.ocr.core.ui.viewmodel.OcrViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlin.jvm.internal.Ref

suspend fun OcrViewModel.batchSaveImageRun(
    launchScope: CoroutineScope,
    ocrResultList: List<RCOcrResultBean>,
    result: Ref.ObjectRef<RCOcrRecordBean?>,
    createRecordIfNeed: Boolean,
): Int {
    progressLive.postValue(10)
    val imageCount = ocrResultList.size
    val readCount = Ref.IntRef()
    var progress: Int
    ocrResultList.chunked(5).forEach { chunkList ->
        // the images of one group are saved in parallel before the next group starts
        val deferredList = chunkList.map { launchScope.async { recordRepository.saveImageItem(it, false) } }
        deferredList.forEach {
            it.await()
            readCount.element++
            progress = (100.0f * readCount.element / imageCount).toInt()
            // Keeps progress at the 10 posted before saving, e.g. the first of 12 images gives 8,
            // which is posted as 10.
            if (progress < 10) progress = 10
            progressLive.postValue(progress)
        }
    }

    result.element.run {
        if (this != null) {
            recordRepository.saveRecord(this, isSave = true, isCheckPath = true, *ocrResultList.toTypedArray())
        } else {
            if (createRecordIfNeed) {
                // Takes the type and language from the first result, so this branch needs a
                // non-empty list.
                val (ocrType, langType) = ocrResultList[0]
                result.element = RCOcrRecordBean(
                    LocalHelper.dateFormatTime(ocrType = ocrType.des),
                    ocrType,
                    langType
                )
                recordRepository.saveRecord(
                    result.element!!,
                    isSave = true,
                    isCheckPath = true,
                    *ocrResultList.toTypedArray()
                )
            } else {
                recordRepository.saveRecordList(*ocrResultList.toTypedArray())
            }
        }
    }
    return 100
}
