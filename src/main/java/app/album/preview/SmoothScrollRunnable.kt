/*
 * Scrolls the list so mTargetPosition comes fully into view and picks a scroller by direction. It
 * reads the fully visible range when it runs and does nothing when the target is already inside
 * that range.
 */
package app.album.preview

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.scroll.EndSnapScroller
import app.ui.scroll.MenuSmoothScroller

class SmoothScrollRunnable(
        // 图片预览界面
        val mFragment: ImagePreviewFragment,
        // 布局管理器
        val mLayoutManager: LinearLayoutManager,
        // 滚动的位置
        val mTargetPosition: Int
) : Runnable {

    override fun run() {
        val firstItemPosition = mLayoutManager.findFirstCompletelyVisibleItemPosition();
        val lastItemPosition = mLayoutManager.findLastCompletelyVisibleItemPosition();
        val smoothScroller: RecyclerView.SmoothScroller
        // A target at or after the first fully visible row scrolls only when it lies past the last
        // one. For example, with rows 2 to 5 fully visible, target 7 uses EndSnapScroller and
        // target 4 does nothing.
        if (mTargetPosition < 0 || firstItemPosition <= mTargetPosition) {
            if (mTargetPosition > lastItemPosition) {
                smoothScroller = EndSnapScroller(mFragment.activity)
                smoothScroller.targetPosition = mTargetPosition
                mLayoutManager.startSmoothScroll(smoothScroller);
            }
        } else {
            // The target lies before the first fully visible row. For example, target 0 with row 2
            // first scrolls backward with MenuSmoothScroller.
            smoothScroller = MenuSmoothScroller(mFragment.activity)
            smoothScroller.targetPosition = mTargetPosition
            mLayoutManager.startSmoothScroll(smoothScroller);
        }
    }

}
