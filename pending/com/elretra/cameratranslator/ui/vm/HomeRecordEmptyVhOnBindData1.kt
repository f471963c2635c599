/*
 * Opens the OCR screen from the empty record row's activity via RouterUtils.
 */
package com.elretra.cameratranslator.ui.vm

import app.ui.common.album.task.HomeRecordEmptyVh
import com.elretra.cameratranslator.router.RouterUtils

class HomeRecordEmptyVhOnBindData1(private val holder: HomeRecordEmptyVh) : () -> Unit {
    override fun invoke() {
        RouterUtils.startOcr(holder.activity)
    }
}
