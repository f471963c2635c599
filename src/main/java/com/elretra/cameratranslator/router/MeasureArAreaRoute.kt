/*
 * Invoked as a no-argument function, it asks AppRouter to open the area-measure path from the
 * given activity and then finishes that activity.
 */
package com.elretra.cameratranslator.router

import common.router.AppRouter
import androidx.appcompat.app.AppCompatActivity

class MeasureArAreaRoute(private val context: AppCompatActivity) : () -> Unit {
    override fun invoke() {
        AppRouter.build("/app/MEASURE_AR_AREA")
            .navigation(context)
        context.finish()
    }
}
