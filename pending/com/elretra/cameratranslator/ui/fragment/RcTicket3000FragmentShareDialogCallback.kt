/*
 * Given an exported file path, logs an export click event, then shares that file through the
 * fragment's activity.
 */
package com.elretra.cameratranslator.ui.fragment

import app.core.common.track.SensorsTrack
import app.core.common.util.file.share.ShareUtils

internal class RcTicket3000FragmentShareDialogCallback(
    private val fragment: RcTicket3000Fragment,
) : (String) -> Unit {
    override fun invoke(path: String) {
        SensorsTrack.onClickRectification("证件结果页", action = "导出")
        ShareUtils.shareFile(fragment.requireBetterActivity(), path)
    }
}
