/*
 * Logs a click event on the tools page, then opens the tools manager route. The fragment's
 * functionList travels with it as a parcelable array list under the key "functionList".
 */
package com.elretra.cameratranslator.ui.fragment.home

import app.ui.binding2.FragmentHomeToolsBinding
import app.analytics.EventTracker
import com.alibaba.android.arouter.launcher.ARouter
import kotlin.jvm.functions.Function0

internal class HomeToolsManagerLambda(
    private val `this$0`: HomeToolsFragment,
    private val dataBinding: FragmentHomeToolsBinding,
) : Function0<Unit> {
    override fun invoke() {
        EventTracker.clickEvent("工具页", name = "管理工具")
        // ARouter looks up this path string as written, so it must equal the route registered by
        // the target; that screen must also read the same extra key.
        ARouter.getInstance().build("/app/TOOLS_MANAGER_FRAGMENT")
            .withParcelableArrayList("functionList", `this$0`.functionList)
            .navigation(`this$0`.requireBetterActivity())
    }
}
