/*
 * Logs a search click on the tools page, then routes to the function search screen using the
 * fragment's activity.
 */
package app.home.ui

import android.view.View
import com.elretra.cameratranslator.ui.fragment.home.HomeToolsFragment
import app.analytics.EventTracker

class ToolsSearchClickListener(val fragment: HomeToolsFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        EventTracker.clickEvent("工具页", name = "搜索")
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/app/SEARCH_FUNC").navigation(fragment.requireBetterActivity())
    }
}
