package com.elretra.cameratranslator.ui.fragment

import com.elretra.cameratranslator.model.bean.RCShareType

internal suspend fun OCRResultViewModel.shareToPathInner(
    content: String?,
    name: String,
    type: RCShareType,
    fileType: String
) {
    // Null content returns before creating a share, leaving mutableShareBean unchanged.
    content ?: return
    val share = shareRepository.createShare(
        shareName = name,
        shareType = type,
        contentToPath = content,
        suffix = fileType,
    )
    mutableShareBean.value = share
}
