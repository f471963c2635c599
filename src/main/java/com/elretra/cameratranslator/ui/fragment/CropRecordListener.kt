/*
 * Takes a finished record, stores it on the fragment and passes it to routeRecord, with isAdd as
 * the multiple-image flag.
 */
package com.elretra.cameratranslator.ui.fragment

import app.analytics.Analytics
import com.elretra.cameratranslator.model.bean.RCOcrRecordBean

    internal class CropRecordListener(
        private val fragment: CropMoreFragment
    ) : Function1<RCOcrRecordBean, Unit> {
        override fun invoke(record: RCOcrRecordBean) {
            fragment.ocrRecordBean = record
            // Only the non-add path counts as a completed use in analytics.
            if (!fragment.isAdd) {
                Analytics.track("核心功能使用完成次数")
            }
            fragment.routeRecord(
                isMultipleImage = fragment.isAdd,
                record = record
            )
        }
    }
