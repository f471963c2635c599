/*
 * Opens /app/AddImage from the given activity with backToResult set to true, passing 300 to
 * navigation as well.
 */
package com.elretra.cameratranslator.router

import androidx.appcompat.app.AppCompatActivity
import common.router.AppRouter

class AddScanImageRoute(
    private val context: AppCompatActivity
) : Function0<Unit> {
    override fun invoke() {
        AppRouter.build("/app/AddImage")
            .withBoolean("backToResult", true)
            .navigation(context, 300)
    }
}
