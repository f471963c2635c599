package com.elretra.cameratranslator.router

import androidx.appcompat.app.AppCompatActivity
import launcher.router.AppLog

class UpdateImageRoute(private val context: AppCompatActivity) : () -> Unit {
    override fun invoke() {
        // Unlike the measure routes, this one leaves the caller open.
        AppLog.build("/app/UpdateImage")
            .navigation(context)
    }

}
