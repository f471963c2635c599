/*
 * Runs updateRecordReadInner for one record and its OCR results inside the view model's request
 * call, then invokes the optional callback.
 */
package com.elretra.cameratranslator.ui.viewmodel

import com.elretra.cameratranslator.model.bean.RCOcrRecordBean
import com.elretra.cameratranslator.model.bean.RCOcrResultBean
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.updateRecordReadAction(model: RecordViewModel, record: RCOcrRecordBean, ocrResultBean: Array<out RCOcrResultBean>, block: (() -> Unit)?) {
        model.request {
            updateRecordReadInner(record, ocrResultBean)
        }
        // Runs only after request returns, and is skipped when the callback is null.
        block?.invoke()
    }
