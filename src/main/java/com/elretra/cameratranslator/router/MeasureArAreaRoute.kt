package com.elretra.cameratranslator.router

import common.router.AppLog
import androidx.appcompat.app.AppCompatActivity

class MeasureArAreaRoute(private val context: AppCompatActivity) : () -> Unit {
    override fun invoke() {
        AppLog.build("/app/MEASURE_AR_AREA")
            .navigation(context)
        // Finishing right after navigating takes this screen off the back stack, so back skips it.
        context.finish()
    }
}
