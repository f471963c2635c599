/*
 * Deletes the given OCR results inside the view model's scope, then runs the optional callback.
 */
package com.elretra.cameratranslator.ui.viewmodel

import androidx.lifecycle.viewModelScope
import com.elretra.cameratranslator.model.bean.OcrResultBean
import com.elretra.cameratranslator.model.bean.RCOcrRecordBean
import kotlinx.coroutines.launch

/**
 * 删除识别结果
 * */
fun RecordViewModel.deleteResult(
    record: RCOcrRecordBean, ocrResultBean: List<OcrResultBean>, block: (() -> Unit)? = null,
) = viewModelScope.launch {
    request {
        // Only these ids are deleted, but every entry of record.ocrResult loses its id below.
        val ids = ocrResultBean.map { it.ocrId }
        repository.deleteOcrResultByIds(ids)
        //将id置空，再次保存时就会保存为新记录
        record.ocrResult.forEach { it.ocrId = null }
    }
    block?.invoke()
}
