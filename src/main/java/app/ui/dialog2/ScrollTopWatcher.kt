/*
 * Scroll listener that sets recyclerAtTop only while the first list item is fully visible. A null
 * layout manager gives false.
 */
package app.ui.dialog2

import android.view.View

class ScrollTopWatcher(
    val animatingView: LanguageSelectDialog
) : View.OnScrollChangeListener {
    override fun onScrollChange(v: View?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        val first = animatingView.layoutManager?.findFirstCompletelyVisibleItemPosition()
        animatingView.recyclerAtTop = first != null && first == 0
    }
}
