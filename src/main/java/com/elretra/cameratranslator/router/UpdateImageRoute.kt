/*
 * Asks AppRouter to open the update-image path from the given activity, passing no extras and
 * leaving the activity open.
 */
package com.elretra.cameratranslator.router

import common.router.AppRouter
import androidx.appcompat.app.AppCompatActivity

class UpdateImageRoute(private val context: AppCompatActivity) : () -> Unit {
    override fun invoke() {
        AppRouter.build("/app/UpdateImage")
            .navigation(context)
    }

}
