/*
 * Opens the OCR screen from the small empty record row's activity via RouterUtils.
 */
package com.elretra.cameratranslator.ui.vm

import app.ui.common.album.task.SmallRecordEmptyVh
import com.elretra.cameratranslator.router.RouterUtils

class SmallRecordEmptyVhOnBindData1(private val holder: SmallRecordEmptyVh) : () -> Unit {
    override fun invoke() {
        RouterUtils.startOcr(holder.activity)
    }
}
