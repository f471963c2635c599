/*
 * Sets ConfigStrings.pageName and then opens the cashier through RouterUtils.startCashier with a
 * source label. The assignment comes first so the page name is already in place when the cashier
 * starts.
 */
package com.elretra.cameratranslator.ui.fragment.home

import app.analytics.ConfigStrings
import com.elretra.cameratranslator.router.RouterUtils
import kotlin.jvm.functions.Function0

internal class HomeToolsRouterLambda(private val `this$0`: HomeToolsFragment) : Function0<Unit> {
    override fun invoke() {
        ConfigStrings.pageName = "工具页"
        RouterUtils.startCashier(
            `this$0`.requireBetterActivity(), "右下角动态红包"
        )
    }
}
