/*
 * Stores the record on the fragment, then opens the /app/ticket route with the record, an empty
 * image list and backToHome set to true.
 */
package com.elretra.cameratranslator.ui.fragment

import common.router.AppRouter
import com.elretra.cameratranslator.model.bean.RCOcrRecordBean

    internal class TicketNavigator(
        private val fragment: CropMoreFragment
    ) : Function1<RCOcrRecordBean, Unit> {
        override fun invoke(record: RCOcrRecordBean) {
            fragment.ocrRecordBean = record
            // paramOne gets the record with asLite applied twice.
            AppRouter.build("/app/ticket")
                .withParcelable("paramOne", record.asLite().asLite())
                .withParcelableArrayList("imageList", ArrayList())
                .withBoolean("backToHome", true)
                .navigation(fragment.requireBetterActivity())
        }
    }
