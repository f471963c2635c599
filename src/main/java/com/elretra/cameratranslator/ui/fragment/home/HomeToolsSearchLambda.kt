/*
 * Logs a click event for the search entry on the tools page, then uses ARouter to go to the
 * "/app/SEARCH_FUNC" route from the fragment's activity. The dataBinding passed in is never read.
 */
package com.elretra.cameratranslator.ui.fragment.home

import app.ui.binding2.FragmentHomeToolsBinding
import app.analytics.EventTracker
import com.alibaba.android.arouter.launcher.ARouter
import kotlin.jvm.functions.Function0

internal class HomeToolsSearchLambda(
    private val `this$0`: HomeToolsFragment,
    private val dataBinding: FragmentHomeToolsBinding,
) : Function0<Unit> {
    override fun invoke() {
        // The click is tracked before navigation starts.
        EventTracker.clickEvent("工具页", name = "搜索")
        ARouter.getInstance().build("/app/SEARCH_FUNC").navigation(`this$0`.requireBetterActivity())
    }
}
