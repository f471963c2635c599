/*
 * Runs a record-search screen that switches between a grid of category labels and a list of
 * matching records, both driven by an RCSearchViewModel shared across the activity. Tapping a
 * label shows it as a chip in place of the text field and asks the view model to search that
 * category, while typed text goes through RCSearchTextWatcher. Each emission of the view model's
 * records cross-fades the label grid and results list according to whether a label or keyword is
 * present, then hands the records to recordVm. Tapping a result requests storage permission, then
 * routes to login or opens the record preview.
 */
package com.elretra.cameratranslator.ui.fragment

import common.router.AppRouter
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.model.bean.RCOcrType
import com.elretra.cameratranslator.router.RouterUtils
import com.elretra.cameratranslator.ui.vm.HandlerType
import com.elretra.cameratranslator.ui.vm.RecordVm
import com.elretra.cameratranslator.utils.PermissionHelper
import app.analytics.Analytics
import app.di.fragment.BindingRunnable
import app.di.fragment.LabelHideListener
import app.core.main.di.fragment.RCSearchHiltBase
import app.di.fragment.RCSearchTextWatcher
import app.prefs.AppSettings
import com.hello7890.adapter.DataBindingViewModule
import com.hello7890.adapter.ModuleAdapter
import app.service.error.ContextProvider
import app.ui.binding2.RCSearchBinding
import app.ui.binding2.TextBinding
import app.ui.util.ViewUtils
import androidx.lifecycle.MutableLiveData

@Route(path = "/app/SearchRecord")
class RCSearchFragment : RCSearchHiltBase<RCSearchBinding>() {

    /**
     * Built lazily because it needs the activity and searchViewModel, which are first touched in
     * initView.
     */
    val recordVm: RecordVm by lazy {
        RecordVm(
            requireBetterActivity(),
            searchViewModel,
            HandlerType.SHOW
        )
    }
    /**
     * List order is grid order: with four columns these eight categories fill exactly two rows.
     */
    private val mLabelVmList: ArrayList<RCOcrType> by lazy {
        arrayListOf(
            RCOcrType.VoiceTranslate,
            RCOcrType.WordTranslate,
            RCOcrType.PhotosRead,
            RCOcrType.FILE_PDF_TRANS,
            RCOcrType.FILE_WORD_TRANS,
            RCOcrType.WebTranslate,
            RCOcrType.CameraWords,
            RCOcrType.CameraTranslate,
        )
    }
    private val labelVm: LabelAdapter by lazy {
        LabelAdapter().apply {
            setData(mLabelVmList)
        }
    }
    /**
     * A missing "parentId" argument, or no arguments at all, yields an empty string rather than
     * null.
     */
    val parentId: MutableLiveData<String> by lazy {
        MutableLiveData(arguments?.getString("parentId") ?: "")
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_search
    }

    override fun isFullScreen(): Boolean {
        ContextProvider.hideKeyboard(mDataBinding.etSearch)
        requireBetterActivity().finish()
        return true
    }

    override fun shouldShowStatusBar(): Boolean {
        return false
    }

    override fun initView(binding: RCSearchBinding) {
        val d = binding
        d.setClick(this)
        d.recyclerView.layoutManager = LinearLayoutManager(requireBetterActivity())
        d.recyclerView.adapter = ModuleAdapter(recordVm)
        // The routing runs inside the callback passed to PermissionHelper, and users whose session
        // needs binding are sent to login instead of the preview.
        recordVm.setOnItemClickListener { data, _, _ ->
            PermissionHelper.requestStoragePermission(requireBetterActivity(), {
                if (AppSettings.UserSessionManager.currentUser().needBindVirtual()) {
                    AppRouter.build("/app/login")
                        .navigation(requireBetterActivity())
                } else {
                    RouterUtils.openRecordPreview(requireBetterActivity(), data)
                }
            })
        }
        d.rvLabel.layoutManager = GridLayoutManager(requireBetterActivity(), 4)
        d.rvLabel.adapter = ModuleAdapter(labelVm)
        // After this tap tvLabel is non-empty, so the records observer below takes the results
        // branch once the category search emits.
        labelVm.setOnItemClickListener { data, _, _ ->
            ContextProvider.hideKeyboard(mDataBinding.etSearch)
            Analytics.trackEvent("历史记录", data.des, event = "分类检索")
            d.tvLabel.text = data.des
            ViewUtils.setVisible(d.tvLabel, true)
            ViewUtils.setVisible(d.searchClear, true)
            ViewUtils.setVisible(d.etSearch, false)
            searchViewModel.searchRecord(data)
        }
        d.etSearch.addTextChangedListener(RCSearchTextWatcher(this))
        // Puts the cursor after any text already in the field.
        d.etSearch.setSelection(d.etSearch.text.length)
        // BindingRunnable runs 60 ms later, after the view has been laid out.
        d.etSearch.postDelayed(BindingRunnable(d), 60)
        observeViewModel(searchViewModel)
        observeLiveData(searchViewModel.records) {
            // without a label or keyword the category grid is shown instead of the results
            if (d.tvLabel.text.isEmpty() && d.etSearch.text.isEmpty()) {
                d.llLabel.clearAnimation()
                d.llLabel.animate().alpha(1f).setDuration(100).setListener(null).start()
                d.recyclerView.clearAnimation()
                d.recyclerView.animate().alpha(0f).setDuration(100).setListener(null).start()
                d.llLabel.visibility = View.VISIBLE
                d.recyclerView.visibility = View.GONE
            } else {
                d.recyclerView.clearAnimation()
                d.recyclerView.animate().alpha(1f).setDuration(300).setStartDelay(200).setListener(null).start()
                d.llLabel.clearAnimation()
                d.llLabel.animate().alpha(0f).setDuration(500).setListener(LabelHideListener(this)).start()
                // Setting alpha to 0 right away makes the delayed fade-in start from invisible
                // rather than from the current alpha.
                d.recyclerView.alpha = 0f
                d.recyclerView.visibility = View.VISIBLE
            }
            // Runs in both branches, so the list always holds the latest records even while
            // hidden.
            recordVm.setData(it)
        }
    }

    override fun onViewClick(view: View) {
        val d = mDataBinding
        if (view == d.ivBack) {
            // Clears the stored key so the search screen does not reopen with the old query.
            AppSettings.UserSessionManager.searchKey = ""
            ContextProvider.hideKeyboard(d.etSearch)
            requireBetterActivity().finish()
        } else if (view == d.searchClear) {
            d.tvLabel.text = ""
            // Clearing the text also fires RCSearchTextWatcher, just as typing does.
            d.etSearch.setText("")
            ViewUtils.setVisible(d.etSearch, true)
            ViewUtils.setVisible(d.tvLabel, false)
            ViewUtils.setVisible(d.searchClear, false)
        }
    }

    /**
     * activityViewModels scopes this instance to the host activity, so fragments in that activity
     * share it.
     */
    val searchViewModel: RCSearchViewModel by activityViewModels()

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Binds each category's des text into vm_search_label; its span count of 4 matches the
     * four-column GridLayoutManager used for rvLabel.
     */
    inner class LabelAdapter: DataBindingViewModule<RCOcrType, TextBinding>(R.layout.vm_search_label){
        override fun onBindData(binding: TextBinding, data: RCOcrType, position: Int, viewType: Int) {
            with(binding){
                titleText.text = data.des
            }
        }

        override fun getSpanCount(): Int {
            return 4
        }

    }
}
