/*
 * Returns true only when manufacturer, brand and model, joined with hyphens, exactly equal one
 * fixed string.
 */
package com.elretra.cameratranslator.ui.fragment

import android.os.Build

object HuaweiDeviceCheck : Function0<Boolean> {
    override fun invoke(): Boolean =
        Build.MANUFACTURER + "-" + Build.BRAND + "-" + Build.MODEL == "HUAWEI-HONOR-PCT-AL10"
}
