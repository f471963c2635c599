package com.elretra.cameratranslator.router

import androidx.appcompat.app.AppCompatActivity
import com.hd.trans.utils.OpenKotlinAty
import com.elretra.cameratranslator.ui.listener.TranslateLimitListener
import common.compat.translate.TranslateCompat
import kotlin.jvm.functions.Function0

class CameraTransRoute(
    private val activity: AppCompatActivity,
    private val compat: TranslateCompat?
) : Function0<Unit> {
    override fun invoke() {
        OpenKotlinAty.openCameraHomeActivity(
            activity,
            TranslateLimitListener.createListener(),
            compat?.translateConfig()
        )
    }
}
