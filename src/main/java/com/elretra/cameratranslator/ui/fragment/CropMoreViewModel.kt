package com.elretra.cameratranslator.ui.fragment

import app.data.remote.LocalRepository
import app.data.remote.OcrRepository
import app.ocr.viewmodel.OcrViewModel

/**
 * It adds no members, so all behaviour comes from OcrViewModel.
 */
class CropMoreViewModel(mLocalRepository: LocalRepository, mOcrRepository: OcrRepository) :
    OcrViewModel(mLocalRepository, mOcrRepository) {
}
