/*
 * Hides the llHongBao view and stores the current time in milliseconds through
 * AppState.setHongBaoTime, recording when the view was hidden.
 */
package com.elretra.cameratranslator.ui.fragment.home

import app.prefs.AppState
import app.ui.util.ViewUtils
import kotlin.jvm.functions.Function0

internal class HomeToolsHongBaoLambda(private val `this$0`: HomeToolsFragment) : Function0<Unit> {
    override fun invoke() {
        ViewUtils.setVisible(`this$0`.mDataBinding.llHongBao, false)
        AppState.setHongBaoTime(System.currentTimeMillis())
    }
}
