/*
 * A suspend function object taking a CoroutineScope, which it ignores: it hands a one-record
 * delete to model.launch, then calls the optional block.
 */
package com.elretra.cameratranslator.ui.viewmodel

import com.elretra.cameratranslator.model.bean.RCOcrRecordBean
import kotlinx.coroutines.CoroutineScope

class RecordViewModelDelete1(
    private val model: RecordViewModel,
    private val record: RCOcrRecordBean,
    private val block:(() -> Unit)?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        model.launch {
            val rcOcrRecordBeansArray = arrayOf(record)
            model.repository.deleteRecords(*rcOcrRecordBeansArray)
        }
        // Invoked after model.launch returns, not inside the launched code; a null block is
        // skipped.
        block?.invoke()
    }
}
