/*
 * Runs a search screen for tools and keeps a short search history. An activity-scoped
 * ToolsSearchViewModel drives the screen: viewStateLive switches which layouts are shown,
 * searchResultsLive fills the result list (hotSearchList), and searchHistoryLive fills the history
 * list. Typed text goes to the view model through SearchTextWatcher. Tapping a result records the
 * typed text in AppSettings and the view model, then opens that tool through RouterUtils. The
 * observers in initView are registered before the initial state is set and the first search runs,
 * so they receive those first values.
 */
package com.elretra.cameratranslator.ui.fragment.home

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.core.view.isVisible
import app.analytics.EventTracker
import app.widget.adapter.decoration.GridSpacingDecoration
import app.prefs.AppSettings
import app.ui.ui.binding2.EditListBinding
import app.home.ui.HiltToolsSearchFragment
import app.home.ui.HotSearchAdapterData
import app.home.ui.SearchHistoryAdapter
import app.home.ui.SearchResultViewModelHolder
import app.home.ui.SearchTextWatcher
import app.service.error.ContextProvider
import com.hello7890.adapter.ModuleAdapter
import com.alibaba.android.arouter.facade.annotation.Route
import com.elretra.cameratranslator.R
import javax.inject.Inject
import com.elretra.cameratranslator.model.bean.RCLiveUser
import com.elretra.cameratranslator.router.RouterUtils

@Route(path = "/app/SEARCH_FUNC")
class ToolsSearchFragment : HiltToolsSearchFragment<EditListBinding>() {
    /**
     * Scoped to the host activity, so the fragment shares this instance with its activity and with
     * any other fragment there that asks for the same type.
     */
    val viewModel by activityViewModels<ToolsSearchViewModel>()
    private val hotSearchList = HotSearchAdapterData()
    private val searchHistoryList = SearchHistoryAdapter()

    override fun getLayoutId() = R.layout.fragment_tools_search

    override fun initView(dataBinding: EditListBinding) {
        mDataBinding.let { dataBinding ->
            dataBinding.recyclerView1.apply {
                // Four columns, with items supplied by SearchResultViewModelHolder.
                layoutManager = GridLayoutManager(requireBetterActivity(), 4)

                val spaceAdapter = SearchResultViewModelHolder(requireBetterActivity())
                adapter = ModuleAdapter(spaceAdapter)

                // Zero offsets, a zero divider and colour 0 (fully transparent in ARGB) mean the
                // decoration draws no visible spacing.
                GridSpacingDecoration(spaceAdapter, 0, 0).apply {
                    dividerSize = 0
                    paint.color = 0
                }.let {
                    addItemDecoration(it)
                }
            }

            dataBinding.recyclerView2.apply {
                layoutManager = LinearLayoutManager(requireBetterActivity())
                adapter = ModuleAdapter(hotSearchList)

                // The typed text, not the tapped item, goes into history. A term already in
                // history is inserted again rather than moved.
                hotSearchList.setOnItemClickListener { item, _, _ ->
                    // keep at most HOT_SEARCH_LIMIT entries, newest first
                    val history = ArrayList<String>().also { history ->
                        history.addAll(AppSettings.searchHistory)
                        // With 5 stored entries, index 4 (the oldest) is removed and the new text
                        // goes in at index 0, so the list stays at 5.
                        if (history.size >= HOT_SEARCH_LIMIT) {
                            history.removeAt(HOT_SEARCH_LIMIT - 1)
                        }
                        history.add(
                            DEFAULT_INDEX,
                            mDataBinding.editText.text.toString()
                        )
                    }
                    // An empty query still builds the list but saves nothing. Navigation below
                    // happens either way.
                    if (mDataBinding.editText.text.toString().isNotEmpty()) {
                        AppSettings.saveSearchHistory(history)
                        viewModel.updateSearchHistory(history)
                    }
                    RouterUtils.openHomeMenu(requireBetterActivity(), item.data, "功能搜索页面", "")
                }
            }

            dataBinding.recyclerView3.apply {
                // Seeds the adapter from storage before it is attached. Later changes arrive
                // through searchHistoryLive.
                searchHistoryList.setData(AppSettings.searchHistory)

                layoutManager = LinearLayoutManager(requireBetterActivity())
                adapter = ModuleAdapter(searchHistoryList)

                // Setting the text fires SearchTextWatcher, so picking a history entry runs that
                // search.
                searchHistoryList.setOnItemClickListener { item, _, _ ->
                    mDataBinding.editText.setText(item)
                }
            }

            dataBinding.editText.addTextChangedListener(SearchTextWatcher(this@ToolsSearchFragment))

            dataBinding.textView1.setOnClickListener {
                ContextProvider.hideKeyboard(requireBetterActivity())
                // The keyboard is hidden first so it is not left open after leaving.
                requireBetterActivity().onBackPressed()
            }

            dataBinding.imageView2.setOnClickListener {
                // Clearing also passes through SearchTextWatcher.
                mDataBinding.editText.setText(null)
            }

            dataBinding.separatorView.setOnClickListener {
                mDataBinding.relativeLayout.isVisible = false
            }

            dataBinding.editText.setOnClickListener {
                mDataBinding.relativeLayout.isVisible = false
            }

            dataBinding.textView2.setOnClickListener {
                // Empties the stored list in place, persists it, and pushes it to the view model.
                // The empty list then makes the observer below hide relativeLayout.
                AppSettings.searchHistory.apply {
                    clear()
                    AppSettings.saveSearchHistory(this)
                    viewModel.updateSearchHistory(this)
                }
            }

            dataBinding.imageView1.setOnClickListener {
                EventTracker.clickEvent(
                    title = "工具页",
                    name = "工具-搜索-周年庆banner"
                )
                RouterUtils.startCashier(
                    requireBetterActivity(),
                    "工具-搜索-周年庆banner"
                )
            }
        }

        viewModel.viewStateLive.observe(viewLifecycleOwner) { viewState ->
            // branches follow the declaration order of ViewState
            when (viewState!!.ordinal) {
                0 -> {
                    mDataBinding.linearLayout3.isVisible = true
                    mDataBinding.linearLayout4.isVisible = false
                    mDataBinding.linearLayout1.isVisible = false
                }
                1 -> {
                    mDataBinding.linearLayout3.isVisible = true
                    mDataBinding.linearLayout4.isVisible = false
                    mDataBinding.linearLayout1.isVisible = true
                }
                2 -> {
                    mDataBinding.linearLayout3.isVisible = false
                    mDataBinding.linearLayout4.isVisible = true
                }
                else -> {

                }
            }
        }

        viewModel.searchResultsLive.observe(viewLifecycleOwner) { data ->
            hotSearchList.setData(data)
        }

        viewModel.searchHistoryLive.observe(viewLifecycleOwner) { data ->
            if (data.isEmpty()) {
                mDataBinding.relativeLayout.isVisible = false
            } else {
                searchHistoryList.setData(data)
                mDataBinding.recyclerView3.adapter?.notifyDataSetChanged()
            }
        }

        // Set after the observers are registered, so the state observer applies it immediately.
        viewModel.viewStateLive.value = ViewState.ShowHot
        // The tool names are loaded first (this screen's host has its own view model), then the
        // empty search lists them all.
        viewModel.init { viewModel.search("") }
        // Seeds the history observer, so the panel's first visibility comes from the stored list.
        viewModel.updateSearchHistory(AppSettings.searchHistory)
    }

    /**
     * The fragment component fills this on attach, before onResume reads it.
     */
    @Inject
    lateinit var liveUser: RCLiveUser

    override fun onResume() {
        super.onResume()

        EventTracker.view(
            title = "功能搜索页面",
        )

        // Rechecked on every resume, so the banner follows the latest value of liveUser.
        mDataBinding.imageView1.isVisible = !liveUser.value.isForEverNew()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The keyboard request is posted to run 60 ms later on the EditText's queue, after
        // onViewCreated has returned.
        mDataBinding.editText.postDelayed({
            ContextProvider.showKeyboard(mDataBinding.editText)
        }, 60)
    }

    companion object {
        /**
         * Insertion index for new history entries, so the newest entry comes first.
         */
        private const val DEFAULT_INDEX = 0
        /**
         * History size at which the oldest entry is dropped before a new one is added.
         */
        private const val HOT_SEARCH_LIMIT = 5
    }

    override fun shouldShowStatusBar() = false
}
