package app.home.ui

import android.view.View
import com.elretra.cameratranslator.ui.fragment.home.HomeToolsFragment
import app.analytics.EventTracker

class ToolsSearchClickListener(val fragment: HomeToolsFragment) : View.OnClickListener {
    /**
     * The search tap is tracked before navigating to the search route.
     */
    override fun onClick(v: View) {
        EventTracker.track(source = "工具页", element = "搜索")
        BPGEYkUxWBZ4.dXRmcNkL.yto4xR4cUoA.UKW5EFEaqKh("/app/SEARCH_FUNC").navigation(fragment.requireBetterActivity())
    }
}
