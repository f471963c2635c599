/*
 * Loads non-folder records under a parent, sorted by the given field and direction, then publishes
 * only those not currently in translation to recordListSource.
 */
package com.elretra.cameratranslator.ui.viewmodel

import app.data.local.db.record.query.util.ViewUtils
import com.elretra.cameratranslator.model.bean.RCOcrRecordBean

class RecordViewModelQueryRecordLambda(
    private val viewModel: RecordViewModel,
    private val parentId: String?,
    private val sortField: String,
    private val sort: String
) {

    suspend fun invoke() {
        viewModel.request {
            // the parameter after the repository keeps its default value
            ViewUtils.queryRecords(
                viewModel.repository,
                parentId = parentId,
                isFolder = false,
                sortField = sortField,
                sort = sort
            )
        }.onSuccess {
            // A failed request leaves recordListSource unchanged, since only onSuccess writes it.
            viewModel.recordListSource.value = it.filter { data -> !data.isInTranslation }
        }
    }
}
