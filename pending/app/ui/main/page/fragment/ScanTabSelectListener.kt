package app.ui.main.page.fragment

import app.ui.main.databinding.ScanFragmentBinding
import app.ui.main.util.EventTracker
import com.elretra.cameratranslator.ui.fragment.ScanFragment
import com.elretra.cameratranslator.ui.view.WidthTabLayout

class ScanTabSelectListener(val fragment: ScanFragment) : WidthTabLayout.OnTabSelectedListener<WidthTabLayout.TabItem> {
    override fun onTabSelected(tab: WidthTabLayout.TabItem) {
        (fragment.mDataBinding as ScanFragmentBinding).vpScanPdf.currentItem = tab.position
        // Positions above 2 still switch page but send no event. Labels are sent exactly as
        // written, including the "Qqtab" casing, so editing them changes the reported data.
        when (tab.position) {
            0 -> {
                // 微信tab
                EventTracker.track("选择系统文件页", label = "微信tab")
            }
            1 -> {
                // QQtab
                EventTracker.track("选择系统文件页", label = "Qqtab")
            }
            2 -> {
                // 全部文件tab
                EventTracker.track("选择系统文件页", label = "全部文件tab")
            }
        }
    }

    override fun onTabUnselected(tab: WidthTabLayout.TabItem) {}

    override fun onTabReselected(tab: WidthTabLayout.TabItem) {}
}
