package com.elretra.cameratranslator.ui.fragment.home

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.frame.base.view.util.ext.onClick
import app.common.frame.base.view.util.ext.setVisible
import app.core.main.analytics.EventTracker
import app.core.main.analytics.GridSpacingDecoration
import app.prefs.AppSettings
import app.core.main.databinding.EditListBinding
import app.core.main.ui.home.search.HiltToolsSearchFragment
import app.core.main.ui.home.search.HotSearchAdapterData
import app.core.main.ui.home.search.SearchHistoryAdapter
import app.core.main.ui.home.search.SearchResultViewModelHolder
import app.core.main.ui.home.search.SearchTextWatcher
import app.service.error.ContextProvider
import app.list.adapter.BaseAdapter2
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.elretra.cameratranslator.model.bean.RCLiveUser
import com.elretra.cameratranslator.router.RouterUtils

@Route(path = "/app/SEARCH_FUNC")
class ToolsSearchFragment : HiltToolsSearchFragment() {
    private val viewModel by activityViewModels<ToolsSearchViewModel>()
    private val hotSearchList = HotSearchAdapterData()
    private val searchHistoryList = SearchHistoryAdapter()

    override fun getLayoutId() = com.app.search.R.layout.edit_list

    override fun initView(dataBinding: EditListBinding) {
        mDataBinding.let { dataBinding ->
            dataBinding.rvFunc.apply {
                layoutManager = GridLayoutManager(requireBetterActivity(), 4)

                val spaceAdapter = SearchResultViewModelHolder(requireBetterActivity())
                adapter = BaseAdapter2(spaceAdapter)

                // Zero spacing and paint colour 0 (transparent ARGB) leave the grid items with no
                // visible gaps or lines.
                GridSpacingDecoration(spaceAdapter, 0, 0).apply {
                    spacing = 0
                    paint.color = 0
                }.let {
                    addItemDecoration(it)
                }
            }

            dataBinding.rvHotSearch.apply {
                layoutManager = LinearLayoutManager(requireBetterActivity())
                adapter = BaseAdapter2(hotSearchList)

                hotSearchList.setOnItemClick { item, _, _ ->
                    // keep at most HOT_SEARCH_LIMIT entries, newest first
                    val history = ArrayList<String>().also { history ->
                        history.addAll(AppSettings.searchHistory)
                        // Removing index HOT_SEARCH_LIMIT - 1 before inserting caps the list only
                        // if the stored history already has at most 5 entries. For example, 5
                        // stored entries drop to 4, then grow back to 5 with the new text in
                        // front.
                        if (history.size >= HOT_SEARCH_LIMIT) {
                            history.removeAt(HOT_SEARCH_LIMIT - 1)
                        }
                        // The current search box text is stored here, not the tapped hot item.
                        history.add(
                            DEFAULT_INDEX,
                            mDataBinding.etSearch.text.toString()
                        )
                    }
                    AppSettings.saveSearchHistory(history)
                    viewModel.updateHistory(history)
                    RouterUtils.openHomeMenu(requireBetterActivity(), item.homeMenu, "功能搜索页面", "")
                }
            }

            dataBinding.rvSearchHistory.apply {
                searchHistoryList.setData(AppSettings.searchHistory)

                layoutManager = LinearLayoutManager(requireBetterActivity())
                adapter = BaseAdapter2(searchHistoryList)

                searchHistoryList.setOnItemClick { item, _, _ ->
                    mDataBinding.etSearch.setText(item)
                }
            }

            dataBinding.etSearch.addTextChangedListener(SearchTextWatcher(this@ToolsSearchFragment))

            dataBinding.btnCancel.onClick {
                // The keyboard is hidden before going back so it does not stay open over the
                // previous screen.
                ContextProvider.hideKeyboard(requireBetterActivity())
                requireBetterActivity().onBackPressed()
            }

            dataBinding.searchClear.onClick {
                mDataBinding.etSearch.setText(null)
            }

            dataBinding.describe.onClick {
                mDataBinding.rlSearchHistory.setVisible(false)
            }

            dataBinding.etSearch.onClick {
                mDataBinding.rlSearchHistory.setVisible(false)
            }

            dataBinding.clearSearchHistory.onClick {
                // After clearing, the list is saved and sent to the view model, so the history
                // observer gets an empty list and hides the panel.
                AppSettings.searchHistory.apply {
                    clear()
                    AppSettings.saveSearchHistory(this)
                    viewModel.updateHistory(this)
                }
            }

            dataBinding.ivBanner.onClick {
                EventTracker.trackEvent(
                    pageName = "工具页",
                    msg1 = "工具-搜索-周年庆banner"
                )
                RouterUtils.startCashier(
                    requireBetterActivity(),
                    "工具-搜索-周年庆banner"
                )
            }
        }

        observeViewModel(viewModel)

        observeLiveData(viewModel.viewState) { viewState ->
            // branches follow the declaration order of ViewState
            when (viewState!!.ordinal) {
                0 -> {
                    mDataBinding.llOther.setVisible(true)
                    mDataBinding.llResult.setVisible(false)
                    mDataBinding.llEmpty.setVisible(false)
                }
                1 -> {
                    mDataBinding.llOther.setVisible(true)
                    mDataBinding.llResult.setVisible(false)
                    mDataBinding.llEmpty.setVisible(true)
                }
                // llEmpty is left as it was, so it keeps whatever visibility an earlier state gave
                // it.
                2 -> {
                    mDataBinding.llOther.setVisible(false)
                    mDataBinding.llResult.setVisible(true)
                }
                else -> {

                }
            }
        }

        observeLiveData(viewModel.hotSearchLive) { data ->
            hotSearchList.setData(data)
        }

        observeLiveData(viewModel.searchHistoryLive) { data ->
            if (data.isEmpty()) {
                mDataBinding.rlSearchHistory.setVisible(false)
            } else {
                searchHistoryList.setData(data)
                mDataBinding.rvSearchHistory.adapter?.notifyDataSetChanged()
            }
        }

        // This runs after the observers are registered, so the initial state and the stored
        // history reach them.
        viewModel.viewState.value = ViewState.ShowHot
        viewModel.search(null)
        viewModel.updateHistory(AppSettings.searchHistory)
    }

    /**
     * ARouter fills this on injection. It must be set before onResume reads it, or the lateinit
     * access throws.
     */
    @Autowired
    lateinit var liveUser: RCLiveUser

    override fun onResume() {
        super.onResume()

        EventTracker.trackPageView(
            pageName = "功能搜索页面",
        )

        // The banner is hidden for users where isForEverNew() is true. This is rechecked on every
        // resume.
        mDataBinding.ivBanner.setVisible(!liveUser.value.isForEverNew())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Posting makes the keyboard request run 60 ms after view creation instead of inside this
        // call.
        mDataBinding.etSearch.postDelayed({
            ContextProvider.showKeyboard(mDataBinding.etSearch)
        }, 60)
    }

    companion object {
        private const val DEFAULT_INDEX = 0
        private const val HOT_SEARCH_LIMIT = 5
    }

    override fun shouldShowStatusBar() = false
}
