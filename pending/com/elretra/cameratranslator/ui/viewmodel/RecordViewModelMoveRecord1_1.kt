package com.elretra.cameratranslator.ui.viewmodel

internal class RecordViewModelMoveRecord1_1(private val owner: RecordViewModelMoveRecord1) {
    suspend operator fun invoke() {
        // records already in the target folder, so moved ones get names that don't clash
        val records = owner.model.repository.getRecordById(parentId = owner.toRecord.id, deleted = false).toMutableList()
        owner.targetRecords.forEach {
            val recordName = owner.model.uniqueRecordName(it.recordName, 0, "_", records)
            it.parentId = owner.toRecord.id
            it.recordName = recordName
            // Adding each renamed record here means later records in this batch also avoid the
            // name it just took.
            records.add(it)
            owner.model.repository.insertRecord(it)
        }
        owner.block?.invoke()
    }
}
