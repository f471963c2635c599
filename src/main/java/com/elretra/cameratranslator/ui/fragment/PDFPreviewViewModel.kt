/*
 * Adds nothing to PDFViewModel and passes both repositories straight to it, giving the PDF preview
 * screen its own view model type.
 */
package com.elretra.cameratranslator.ui.fragment

import com.elretra.cameratranslator.ui.viewmodel.PDFViewModel
import app.data.remote.LocalRepository
import app.data.remote.OcrRepository

class PDFPreviewViewModel(
    mLocalRepository: LocalRepository,
    mOcrRepository: OcrRepository
) : PDFViewModel(mLocalRepository, mOcrRepository)
