/*
 * Handles the record page's clicks for the fragment. It toggles the red-packet banner, switches
 * record tabs and opens the favorites, search and cashier screens, using the fragment's activity
 * as context.
 */
package app.home.ui

import androidx.core.view.isVisible
import com.hd.trans.ui.activity.FavoritesManagerActivity
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.router.RouterUtils
import com.elretra.cameratranslator.ui.fragment.home.HomeRecordFragment
import app.analytics.ConfigStrings
import app.analytics.EventTracker
import app.prefs.UserSessionManager
import app.ui.binding2.HomeRecordBinding

class HomeRecordActions(val binding: HomeRecordBinding, val fragment: HomeRecordFragment): HomeRecordFragment.Callback {
    /**
     * Hiding the banner and saving the close time go together. The stored time is the current
     * clock in milliseconds.
     */
    override fun onHongBaoClose() {
        binding.llHongBao.isVisible = false
        UserSessionManager.setHongBaoTime(System.currentTimeMillis())
    }

    override fun onFavoritesManage() {
        EventTracker.click("收藏夹", "管理")
        FavoritesManagerActivity.open(fragment.requireBetterActivity(), null, fragment.resources.getString(R.string.collect_star))
    }

    /**
     * The page name is set before the cashier opens, so it is already set when the cashier starts.
     */
    override fun onHongBaoClick() {
        ConfigStrings.pageName = "记录页"
        RouterUtils.startCashier(
            fragment.requireBetterActivity(),
            "右下角动态红包"
        )
    }

    /**
     * recordType 0 selects the left tab and 1 the right. It is set before the tab views are
     * restyled.
     */
    override fun onLeftRecordClick() {
        fragment.recordType = 0
        HomeRecordFragment.applyTabSelection(fragment, binding.llLeftRecord)
    }

    override fun onRightRecordClick() {
        fragment.recordType = 1
        HomeRecordFragment.applyTabSelection(fragment, binding.llRightRecord)
    }

    override fun onSearchClick() {
        EventTracker.click("历史记录", "搜索")
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/app/SearchRecord").withString("parentId", "").navigation(fragment.requireBetterActivity())
    }

    /**
     * The activity handles back, so it decides whether to pop or finish.
     */
    override fun onBackClick() {
        fragment.requireBetterActivity().onBackPressed()
    }
}
