package com.elretra.cameratranslator.router

import common.router.AppLog
import androidx.appcompat.app.AppCompatActivity

class UpdateImageRoute(private val context: AppCompatActivity) : () -> Unit {
    override fun invoke() {
        // Unlike the measure routes, this one leaves the caller open.
        AppLog.build("/app/UpdateImage")
            .navigation(context)
    }

}
