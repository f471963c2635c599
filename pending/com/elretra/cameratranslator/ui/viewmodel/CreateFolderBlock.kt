/*
 * Creates a folder from record through the repository inside model.launch; on success it stores
 * the returned value in pdfRecordSource and passes true to block, and on error passes false.
 */
package com.elretra.cameratranslator.ui.viewmodel

import com.elretra.cameratranslator.model.bean.RCOcrRecordBean

private class CreateFolderBlock(
    private val model: RecordViewModel,
    private val record: RCOcrRecordBean,
    private val block: ((Boolean) -> Unit)?
) {
    suspend fun run() {
        model.launch {
            model.repository.createFolderDefault(record)
        }.onSuccess {
            model.pdfRecordSource.value = it
            block?.invoke(true)
        }.onError {
            block?.invoke(false)
        }
    }
}
