/*
 * Moves targetRecords into the folder toRecord, running the work inside the model's launch with
 * the loading indicator shown.
 */
package com.elretra.cameratranslator.ui.viewmodel

import com.elretra.cameratranslator.model.bean.RCOcrRecordBean

internal class RecordViewModelMoveRecord1(val model: RecordViewModel,
                                           val toRecord: RCOcrRecordBean,
                                           val targetRecords: List<RCOcrRecordBean>,
                                           val block: (() -> Unit)?
                                            ) {
    suspend operator fun invoke() {
        // Delegates to RecordViewModelMoveRecord1_1, which gives clashing records unique names,
        // saves each, then calls block.
        model.launch(block = {
            RecordViewModelMoveRecord1_1(this@RecordViewModelMoveRecord1)()
        }, loading = true)
    }
}
