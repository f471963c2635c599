/*
 * Gives the multiple-image OCR screen its own view model type, passing both repositories unchanged
 * to OcrViewModel.
 */
package com.elretra.cameratranslator.ui.fragment

import app.data.remote.LocalRepository
import app.data.remote.OcrRepository
import app.ocr.viewmodel.OcrViewModel

class MultipleImageOcrViewModel(
    mLocalRepository: LocalRepository,
    mOcrRepository: OcrRepository
) :
    OcrViewModel(
        mLocalRepository,
        mOcrRepository
    )
