/*
 * Handles the letter side bar in the language dialog. For each touched letter it scans the adapter
 * data for the LanguageGroup header whose name matches and scrolls that row to the top. It then
 * shows the letter in a hint view that hides 500 ms after the latest touch.
 */
package app.ui.dialog2

import android.os.Handler
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.model.LanguageItem
import com.hd.trans.db.bean.LanguageGroup
import com.hd.trans.widgets.LetterSlideView

class LetterIndexListener(val animatingView: LanguageSelectDialog) : LetterSlideView.OnTouchingChangedListener {
    override fun onTouchingChanged(str: String) {
        var i = 0
        // This stays 0 when no group matches, so an unknown letter scrolls to the first row.
        var posIndex = 0
        val count = animatingView.languageAdapter!!.data.size
        while (true) {
            if (i >= count) break
            val item = animatingView.languageAdapter!!.data[i] as LanguageItem
            if (item is LanguageGroup && str == item.name) {
                posIndex = i
                break
            }
            ++i
        }
        (animatingView.recyclerView?.layoutManager as LinearLayoutManager?)?.scrollToPositionWithOffset(posIndex, 0)
        (animatingView.recyclerView?.layoutManager as LinearLayoutManager?)?.stackFromEnd = false
        animatingView.hintView?.text = str
        animatingView.hintView?.visibility = View.VISIBLE
        if (animatingView.handler == null) {
            animatingView.handler = Handler()
        }
        // Removing the pending hide first restarts the 500 ms timer, so rapid letter changes keep
        // the hint visible.
        animatingView.handler?.removeCallbacks(animatingView.hideHintRunnable)
        animatingView.handler?.postDelayed(animatingView.hideHintRunnable, 500L)
    }
}
