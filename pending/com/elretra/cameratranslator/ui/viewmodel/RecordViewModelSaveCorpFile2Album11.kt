/*
 * Saves the display image of every OCR result in the record to the gallery in one call, then posts
 * true to the view model's boolean source.
 */
package com.elretra.cameratranslator.ui.viewmodel

import com.elretra.cameratranslator.model.bean.RCOcrRecordBean
import com.elretra.cameratranslator.utils.ImageUtil

internal class RecordViewModelSaveCorpFile2Album11(private val viewModel: RecordViewModel,
                                                   private val ocrRecordBean: RCOcrRecordBean) {

    suspend operator fun invoke() {
        ImageUtil.save2Gallery(*ocrRecordBean.ocrResult.map {
            it.displayImage
        }.toTypedArray())

        viewModel.booleanSource.postValue(true)
    }
}
