package com.elretra.cameratranslator.ui.fragment

import androidx.lifecycle.viewModelScope
import com.elretra.cameratranslator.model.bean.RCShareType
import kotlinx.coroutines.launch

fun OCRResultViewModel.shareToPath(
    content: String?,
    name: String,
    type: RCShareType,
    fileType: String
) {
    // Non-suspending entry point: runs the suspend inner version inside request on viewModelScope.
    viewModelScope.launch {
        request<Unit>(true) {
            shareToPathInner(content, name, type, fileType)
        }
    }
}
