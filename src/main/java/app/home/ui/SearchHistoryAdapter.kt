/*
 * Shows saved search keywords as rows, each with an icon that deletes that keyword.
 */
package app.home.ui

import app.prefs.UserSessionManager
import app.ui.binding2.ConstraintItemBindingBase
import com.elretra.cameratranslator.R
import com.hello7890.adapter.DataBindingViewModule

class SearchHistoryAdapter : DataBindingViewModule<String, ConstraintItemBindingBase>(R.layout.vm_search_history) {
    override fun onBindData(
        binding: ConstraintItemBindingBase,
        item: String,
        position: Int,
        viewType: Int
    ) {
        binding.run {
            titleView.text=item

            // The keyword is removed from persistent history first, then from this module's list.
            // Both use the string value, not the row position.
            icon.setOnClickListener {
                UserSessionManager.removeSearchHistory(item)
                this@SearchHistoryAdapter.remove(item)
            }
        }
    }
}
