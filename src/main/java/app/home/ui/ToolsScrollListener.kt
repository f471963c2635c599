/*
 * Keeps the tools menu in step with the content list. Once a drag or idle state sets
 * shouldScrollMenu, each scroll finds the menu title whose section holds the first visible item
 * and passes its index to selectMenuItem.
 */
package app.home.ui

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.FragmentHomeToolsBinding
import com.elretra.cameratranslator.ui.fragment.home.HomeToolsFragment

class ToolsScrollListener(private val fragment: HomeToolsFragment,
                          toolsBinding: FragmentHomeToolsBinding
): RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        when (newState) {
            RecyclerView.SCROLL_STATE_IDLE,
            RecyclerView.SCROLL_STATE_DRAGGING -> {
                // 滚动状态变化时 将滚动标志位设置为 true
                fragment.shouldScrollMenu = true
            }
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (fragment.shouldScrollMenu) {
            // 获取第一个可见项的索引
            val firstVisibleItemPosition = fragment.mContentLayoutManager.findFirstVisibleItemPosition()
            // With an empty title list the loop does not run, so the size check below turns this 0
            // into -1.
            var selectIndex = 0
            // 遍历菜单标题列表中的菜单标题，找到最后一个开始位置小于等于第一个可见项索引的菜单标题
            for (i in fragment.mMenuTitleVmList.indices) {
                // 找到 菜单标题
                val menuTitle = fragment.mMenuTitleVmList[i]
                // headerCount is used as the section's start position. For example, with starts 0,
                // 5, 12 and first visible 7, i=0 and i=1 set selectIndex to 0 and then 1; at i=2,
                // 12 > 7, so selectIndex stays 1.
                if (menuTitle.headerCount > firstVisibleItemPosition) {
                    selectIndex = i - 1
                    break
                }
                selectIndex = i
            }
            // 确保selectIndex 在合法范围内
            if (selectIndex < 0) {
                // Reached when the first title already starts after the first visible item,
                // because i=0 breaks with -1.
                selectIndex = 0
            } else if (selectIndex >= fragment.mMenuTitleVmList.size) {
                selectIndex = fragment.mMenuTitleVmList.size - 1
            }
            // 选择菜单项
            fragment.selectMenuItem(selectIndex, -1)
        }
    }
}
