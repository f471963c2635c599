/*
 * Same shape as the single-record delete, but every record in recordList goes to one spread
 * deleteRecords call inside model.launch.
 */
package com.elretra.cameratranslator.ui.viewmodel

import com.elretra.cameratranslator.model.bean.RCOcrRecordBean
import kotlinx.coroutines.CoroutineScope

class RecordViewModelDelete2(
    private val model: RecordViewModel,
    private val recordList: List<RCOcrRecordBean>,
    private val block:(() -> Unit)?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        model.launch {
            model.repository.deleteRecords(*recordList.toTypedArray())
        }
        // Runs after model.launch returns, not inside it; skipped when null.
        block?.invoke()
    }
}
