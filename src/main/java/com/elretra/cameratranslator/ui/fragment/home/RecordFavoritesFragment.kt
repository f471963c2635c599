/*
 * Shows the collected translation records in a list, or an empty-state view when there are none.
 * Records are reloaded through RecordFavoritesModel on every resume. The fragment reacts to the
 * model's LiveData by refreshing the adapter and by rebroadcasting the count on the event bus.
 * Tapping a record posts it on a separate bus channel.
 */
package com.elretra.cameratranslator.ui.fragment.home

import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.Analytics
import app.ui.binding2.EmptyRecordBase
import app.home.ui.TranslateRecordAdapter
import app.core.ui.base.BaseBindingFragment
import com.hello7890.adapter.ModuleAdapter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.model.bean.RCEvent

class RecordFavoritesFragment : BaseBindingFragment<EmptyRecordBase>() {
    companion object {
        const val DEFAULT_POSITION = 0
    }

    /**
     * Scoped to the host activity, so this model outlives the fragment's view.
     */
    private val viewModel: RecordFavoritesModel by activityViewModels()
    private val mRecordVm by lazy { TranslateRecordAdapter() }

    override fun getLayoutId(): Int = R.layout.fragment_record_favorites
    override fun shouldShowStatusBar(): Boolean = false

    override fun initView(binding: EmptyRecordBase) {
        with(binding) {
            recyclerView.layoutManager = LinearLayoutManager(requireBetterActivity())
            recyclerView.adapter = ModuleAdapter(mRecordVm)

            emptyRecord.textEmpty.text = "暂无收藏"

            // Exactly one of the list and the empty view is visible, and an empty list shows the
            // empty view.
            observeLiveData(viewModel.records) { records ->
                recyclerView.isVisible = records.isNotEmpty()
                emptyRecord.emptyContainer.isVisible = records.isEmpty()
                mRecordVm.setData(records)
            }

            observeLiveData(viewModel.favoritesCount) { count ->
                LiveEventBus.get<Any>("KEY_FAVORITES_COUNT_CHANGED").post(RCEvent.FavoritesCount(count))
            }

            mRecordVm.setOnItemClickListener { data, _, _ ->
                LiveEventBus.get<Any>("COLLECTION_SHOW").post(data)
            }
        }
    }

    override fun onResume() {
        Analytics.trackPage("收藏夹页面")
        // Reloading on each resume picks up favorites that were added or removed while this page
        // was hidden.
        viewModel.loadRecords()
        super.onResume()
    }
}
