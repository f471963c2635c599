/*
 * Function object that applies a chosen source and target language pair to PhotoTranViewModel,
 * calling setStartLang before setEndLang.
 */
package com.elretra.cameratranslator.ui.fragment

import com.elretra.cameratranslator.model.bean.RCLangType
import com.elretra.cameratranslator.model.bean.RCTranLangType

class PhotoTranSelectLangCallback(
    private val viewModel: PhotoTranViewModel
) : (RCLangType, RCTranLangType) -> Unit {
    override fun invoke(start: RCLangType, end: RCTranLangType) {
        viewModel.setStartLang(start)
        viewModel.setEndLang(end)
    }
}
