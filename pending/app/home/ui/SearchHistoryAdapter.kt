package app.home.ui

import app.prefs.UserSessionManager
import app.ui.base.onClick
import app.ui.binding.BaseBindingFragment
import app.ui.binding2.ConstraintItemBindingBase
import com.elretra.cameratranslator.R

class SearchHistoryAdapter : BaseBindingFragment<String, ConstraintItemBindingBase>(R.layout.item_search_history) {
    override fun onBind(
        binding: ConstraintItemBindingBase,
        item: String,
        position: Int,
        viewType: Int
    ) {
        binding.run {
            tvName.text=item

            // Deleting drops the entry from stored history as well as from this list, so the list
            // and saved history stay in step.
            ivDelete.onClick {
                UserSessionManager.removeSearchHistory(item)
                this@SearchHistoryAdapter.remove(item)
            }
        }
    }
}
