/*
 * Adds spacing around RecyclerView items: every item gets right spacing plus equal top and bottom
 * spacing, and only adapter position 0 also gets left spacing, so neighbouring items are separated
 * by one horizontal gap, not two.
 */
package app.analytics

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * 列表项间距
 *
 * @param horizontal 每个item水平方向的间距
 * @param vertical 每个item垂直方向间距
 */
class SpacingItemDecoration(
    private val horizontal: Int = 0,
    private val vertical: Int = 0
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        //只设置右方向和上下的间距
        outRect.right = horizontal
        outRect.top = vertical
        outRect.bottom = vertical
        //如果是第一个，设置左侧间距
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.left = horizontal
        }
    }
}
