/*
 * Copies each target record into the destination record toRecord, giving every copy a new id,
 * current creation time and a name that clashes with no existing child, then duplicates the
 * target's results onto the copy and saves both. All work runs inside model.launch(true), and
 * block is called once after the loop.
 */
package com.elretra.cameratranslator.ui.viewmodel

import com.elretra.cameratranslator.model.bean.RCOcrRecordBean
import java.util.UUID

private class CopyRecordBlock(
    private val model: RecordViewModel,
    private val toRecord: RCOcrRecordBean,
    private val targetRecords: List<RCOcrRecordBean>,
    private val block: (() -> Unit)?
) {
    suspend fun run() {
        model.launch(true) {
            val allRecord = model.repository.queryRecordDefault(recordId = toRecord.id, onlyFolder = false)
            val records = allRecord.toMutableList()
            var recordName: String
            for (target in targetRecords) {
                //重名得到新名字
                recordName = model.uniqueRecordName(target.recordName, 0, "_", records)
                val record =
                    target.copy(
                        recordName = recordName,
                        recordId = toRecord.id,
                        createTime = System.currentTimeMillis(),
                        id = UUID.randomUUID().toString()
                    )
                records.add(record)
                //copy result
                val results = model.repository.getRecordResults(target.id)
                // The fetched results are rewritten in place with fresh ids and the copy's id, so
                // they attach to the new record, not the source.
                results.forEach {
                    it.id = UUID.randomUUID().toString()
                    it.recordId = record.id
                }
                model.repository.updateRecordRead(record, dupRecord = false, dupCache = true, *results.toTypedArray())
            }
            block?.invoke()
        }
    }
}
