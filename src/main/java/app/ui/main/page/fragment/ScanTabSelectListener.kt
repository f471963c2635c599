/*
 * Links the file-picker tab strip to the scan fragment's pager. Selecting a tab moves the
 * ViewPager to the same position and logs a click event. This requires the fragment's data binding
 * to be a ScanFragmentBinding. Unselect and reselect do nothing.
 */
package app.ui.main.page.fragment

import app.ui.binding2.ScanFragmentBinding
import app.analytics.EventTracker
import com.google.android.material.tabs.TabLayout
import com.elretra.cameratranslator.ui.fragment.ScanFragment

class ScanTabSelectListener(val fragment: ScanFragment) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {
        (fragment.mDataBinding as ScanFragmentBinding).viewPager.currentItem = tab.position
        // Positions outside 0 to 2 still switch pages but log no event.
        when (tab.position) {
            0 -> {
                // 微信tab
                EventTracker.click("选择系统文件页", "微信tab")
            }
            1 -> {
                // QQtab
                EventTracker.click("选择系统文件页", "Qqtab")
            }
            2 -> {
                // 全部文件tab
                EventTracker.click("选择系统文件页", "全部文件tab")
            }
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {}

    override fun onTabReselected(tab: TabLayout.Tab) {}
}
