/*
 * View model that holds an OcrRepository and adds no behaviour of its own.
 */
package com.elretra.cameratranslator.ui.fragment

import com.elretra.frame.base.BaseViewModel
import app.data.remote.OcrRepository

class TestOcrViewModel(
    val mOcrRepository: OcrRepository,
) : BaseViewModel()
