/*
 * A suspend function object that deletes a list of OCR results and lowers the owning record's
 * childSize by their count, then deletes or updates that record.
 */
package com.elretra.cameratranslator.ui.viewmodel

import app.data.local.db.record.dao.extension.updateRecord
import com.elretra.cameratranslator.model.bean.RCOcrRecordBean
import com.elretra.cameratranslator.model.bean.RCOcrResultBean

class RecordViewModelDeleteResult11(
    private val model: RecordViewModel,
    private val record: RCOcrRecordBean,
    private val ocrResultBean: List<RCOcrResultBean>
) : suspend () -> Unit {
    override suspend fun invoke() {
        model.repository.deleteResults(*ocrResultBean.toTypedArray())
        // Example: childSize 3 with two results deleted leaves 1, so the record is updated;
        // deleting three or more gives 0 or less.
        record.childSize -= ocrResultBean.size
        // A record without results left is removed, otherwise its new count is saved
        if (record.childSize <= 0){
            val rcOcrRecordBeansArray = arrayOf(record)
            model.repository.deleteRecords(*rcOcrRecordBeansArray)
        } else {
            model.repository.updateRecord(record)
        }
    }
}
