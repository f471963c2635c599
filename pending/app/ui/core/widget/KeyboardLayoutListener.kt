/*
 * Resizes a held view to match the window's visible area, so its content stays above an on-screen
 * keyboard. The holder supplies the view, the layout params and the last height seen.
 */
package app.ui.core.widget

import android.graphics.Rect
import android.view.ViewTreeObserver
import java.util.Objects

class KeyboardLayoutListener(val holder: ContentLayoutHolder) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        Objects.requireNonNull(holder)
        val r = Rect()
        holder.childOfContent.getWindowVisibleDisplayFrame(r)
        val usableHeightNow = r.bottom - r.top
        // Runs only when the visible height has changed, so the requestLayout below does not
        // repeat on every layout pass.
        if (usableHeightNow != holder.usableHeight) {
            val rootViewHeight = holder.childOfContent.rootView.height
            val heightDifference = rootViewHeight - usableHeightNow

            // 键盘弹出
            if (heightDifference > rootViewHeight / 4) {
                // For example, with a root of 2000 px and a visible frame of 1200, the difference
                // of 800 exceeds 500, so the height becomes 1200.
                holder.layoutParams.height = rootViewHeight - heightDifference
            } else {
                // 键盘关闭
                holder.layoutParams.height = rootViewHeight
            }

            holder.childOfContent.requestLayout()
            holder.usableHeight = usableHeightNow
        }
    }
}
