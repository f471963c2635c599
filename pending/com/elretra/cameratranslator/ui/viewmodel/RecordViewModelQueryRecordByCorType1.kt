/*
 * Loads the records of one OCR type from the view model's repository, using the given sort field
 * and order inside the view model's launch wrapper. On success it publishes the list to the record
 * list source, hiding records that are in translation unless told to show them, and can toast the
 * count.
 */
package com.elretra.cameratranslator.ui.viewmodel

import app.base.common.ext.util.toast.toastShort
import com.elretra.cameratranslator.model.bean.RCOcrType

internal class RecordViewModelQueryRecordByCorType1(private val viewModel: RecordViewModel,
                                                    private val rcOcrType: RCOcrType,
                                                    private val sortField: String,
                                                    private val sort: String,
                                                    private val showInTranslationFiles: Boolean,
                                                    private val showToastNum: Boolean) {

    suspend operator fun invoke() {
        val result = viewModel.launch {
            viewModel.repository.queryRecords(rcOcrType, sortField, sort)
        }

        result.onSuccess {
            // With showInTranslationFiles false, only records whose isInTranslation is false are
            // published; for example, 5 results with 2 in translation publish 3.
            if (!showInTranslationFiles) {
                viewModel.recordListSource.value = it.filter { !it.isInTranslation }
            } else {
                viewModel.recordListSource.value = it
            }

            if (showToastNum) {
                // The count comes from the unfiltered result, so the example above still toasts 5.
                toastShort("共${it.size}个文档")
            }
        }
    }
}
