/*
 * Wraps opening the camera home screen in a no-argument function. toCameraTrans then hands that
 * function to vipIntercept, together with the activity and OCR type.
 */
package com.elretra.cameratranslator.router

import androidx.appcompat.app.AppCompatActivity
import com.hd.trans.utils.OpenKotlinAty
import com.elretra.cameratranslator.ui.listener.TranslateLimitListener
import com.elretra.cameratranslator.model.bean.RCOcrType
import common.compat.translate.TranslateCompat

class CameraTransRoute(
    private val activity: AppCompatActivity,
    private val compat: TranslateCompat?
) : Function0<Unit> {
    override fun invoke() {
        // compat may be null, and the config argument is then null as well; a new limit listener
        // is created on each call.
        OpenKotlinAty.openCameraHomeActivity(
            activity,
            TranslateLimitListener.createListener(),
            compat?.translateConfig()
        )
    }
}

/** Waits here with CameraTransRoute (CameraHomeActivity is not in the build yet); belongs in RouterUtils. */
fun RouterUtils.toCameraTrans(activity: AppCompatActivity, compat: TranslateCompat?, ocrType: RCOcrType) =
    vipIntercept(activity, ocrType, CameraTransRoute(activity, compat))
