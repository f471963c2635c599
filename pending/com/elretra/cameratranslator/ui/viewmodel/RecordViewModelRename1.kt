/*
 * Renames a record through the repository inside the view model's launch wrapper and reports the
 * outcome to an optional callback.
 */
package com.elretra.cameratranslator.ui.viewmodel

import com.elretra.cameratranslator.model.bean.RCOcrRecordBean

internal class RecordViewModelRename1(private val viewModel: RecordViewModel,
                                      private val record: RCOcrRecordBean,
                                      private val block: ((Boolean) -> Unit)?) {

    suspend operator fun invoke() {
        val result = viewModel.launch {
            viewModel.repository.rename(record, true)
        }

        val handled = result.onSuccess {
            block?.invoke(true)
        }

        // The callback gets true on success and false when the handled result has an exception; a
        // null block hears neither.
        if (handled.exception != null) {
            block?.invoke(false)
        }
    }
}
