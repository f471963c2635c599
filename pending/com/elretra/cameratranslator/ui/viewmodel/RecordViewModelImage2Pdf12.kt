/*
 * Publishes bean to recordLiveData, then passes record, not bean, to the callback.
 */
package com.elretra.cameratranslator.ui.viewmodel

import com.elretra.cameratranslator.model.bean.RCOcrRecordBean

fun RecordViewModel.image2PdfDone(bean: RCOcrRecordBean, record: RCOcrRecordBean, block: ((RCOcrRecordBean) -> Unit)?) {
    recordLiveData.value = bean
    block?.invoke(record)
}
