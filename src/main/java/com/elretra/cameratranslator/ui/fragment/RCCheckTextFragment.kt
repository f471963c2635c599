/*
 * Shows an OCR record as a pager of box-selection pages, one for each result item that has word
 * positions, and lets the user page through them, toggle or clear selections, confirm or leave.
 * The record is reloaded by id through an activity-scoped view model. Each result it emits
 * rebuilds the page fragments, the adapter and the indicator. A single listener object, bound into
 * the layout, drives paging and the check, clear and back actions against whichever page is
 * current.
 */
package com.elretra.cameratranslator.ui.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.fragment.app.activityViewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.jeremyliao.liveeventbus.LiveEventBus
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.model.bean.RCEvent
import com.elretra.cameratranslator.model.bean.RCOcrRecordBean
import com.elretra.cameratranslator.ui.dialog.DragTipDialog
import app.analytics.EventTracker
import app.prefs.AppSettings
import app.data.remote.LocalRepository
import app.data.remote.OcrRepository
import app.trans.ui.binding2.CameraImageBinding
import app.ui.binding2.CheckTextPagerBinding
import app.di.fragment.BoxToChoseFragment
import app.di.fragment.SelectAllListener
import app.ocr.viewmodel.OcrViewModel
import app.ui.util.onPageSelected
import app.core.ui.base.BaseBindingFragment

@Route(path = "/app/checkText")
class RCCheckTextFragment : BaseBindingFragment<CheckTextPagerBinding>() {

    /**
     * Bound to the layout through binding.pageListener, so the layout's controls call these five
     * actions.
     */
    interface CheckTextListener {
        fun onPre()
        fun goToNext()
        fun onCheck()
        fun clear()
        fun onBack()
    }

    /**
     * Starts as the "paramOne" argument and is replaced every time recordResult emits.
     */
    lateinit var recordBean: RCOcrRecordBean
    /**
     * Holds zero until the first result arrives, so goToNext does nothing before then.
     */
    var pageCount = 0
    lateinit var idList: ArrayList<String>
    /**
     * Travels back inside the BoxMode event so the receiver can tell which item was checked.
     */
    var indexInRealList = 0

    /**
     * Activity-scoped, so this instance is shared with other fragments of the same activity.
     */
    private val viewModel: CheckTextViewModel by activityViewModels()

    override fun readArguments(args: Bundle) {
        // "paramOne" is required; a missing value throws through !!.
        recordBean = args.getParcelable("paramOne")!!
        indexInRealList = args.getInt("indexInRealList", 0)
        // A missing list becomes an empty one before it is passed to getRecordById.
        idList = args.getStringArrayList("idList")?:ArrayList()
    }

    /**
     * Rebuilt on each result, in the same order as the pager positions, so currentItem indexes it
     * directly.
     */
    val fragments = ArrayList<BoxToChoseFragment>()

    private val pageListener = object : CheckTextListener {
        override fun onPre() {
            val current = mDataBinding.viewPager.currentItem
            if (current > 0) {
                mDataBinding.viewPager.currentItem = current - 1
            }
        }

        override fun goToNext() {
            val current = mDataBinding.viewPager.currentItem
            // With pageCount 3 and current 2, the pager stays on the last page.
            if (current < pageCount - 1) {
                mDataBinding.viewPager.currentItem = current + 1
            }
        }

        override fun onCheck() {
            // This guards the lookup, for example when no item had word positions and the list is
            // empty while currentItem is 0.
            if (fragments.size > mDataBinding.viewPager.currentItem) {
                val currentFragment = fragments[mDataBinding.viewPager.currentItem]
                if (currentFragment.isAdded) {
                    EventTracker.trackEvent("框选页", action = "查看文字")
                    val binding = currentFragment.mDataBinding as CameraImageBinding
                    // The selection is copied into the page's own view model before updateResult
                    // is given that view model.
                    currentFragment.viewModel.selectContent = binding.boxView.getSelectContent()
                    if (!TextUtils.isEmpty(currentFragment.viewModel.selectContent)) {
                        EventTracker.trackEvent("框选页", action = "框选行为")
                    }
                    viewModel.updateResult(
                        currentFragment.viewModel
                    ) {
                        // The callback posts the check event with this record's index, then leaves
                        // the screen.
                        LiveEventBus.get("KEY_CHECK_TEXT", RCEvent.BoxMode::class.java).post(RCEvent.BoxMode(indexInRealList))
                        requireBetterActivity().onBackPressed()
                    }
                }
            }
        }

        override fun clear() {
            if (fragments.size > mDataBinding.viewPager.currentItem) {
                val currentFragment = fragments[mDataBinding.viewPager.currentItem]
                if (currentFragment.isAdded) {
                    EventTracker.trackEvent("框选页", action = "清空选择")
                    val binding = currentFragment.mDataBinding as CameraImageBinding
                    // Toggles the selection, matching the label set on page change: clear when
                    // anything is selected, otherwise select all.
                    if (binding.boxView.hasAnySelected()) {
                        binding.boxView.deselectAll()
                    } else {
                        binding.boxView.selectAll()
                    }
                }
            }
        }

        override fun onBack() {
            EventTracker.trackEvent("框选页", action = "返回")
            requireBetterActivity().onBackPressed()
        }
    }

    override fun initView(binding: CheckTextPagerBinding) {
        binding.pageListener = pageListener


        // 显示拖动提示对话框
        if (AppSettings.dragTipShown) {
            // The setting works as a one-time flag: the dialog shows once and the flag is then
            // cleared, so later visits skip it.
            val dragTipDialog = DragTipDialog()
            dragTipDialog.show(childFragmentManager, "drag_tip_dialog")
            AppSettings.dragTipShown = false
        }
        observeLiveData(viewModel.recordResult) {
            recordBean = it
            binding.apply {
                fragments.clear()
                // Items with no word positions get no page; four items with one empty give three
                // pages.
                val filteredList = recordBean.ocrResult.filter { item ->
                    item.wordsPosition.isNotEmpty()
                }
                filteredList.forEach {
                    val frag = BoxToChoseFragment()
                    frag.arguments = bundleOf("paramOne" to it)
                    frag.selectAllListener = SelectAllListener(
                        it, this@RCCheckTextFragment, binding
                    )
                    fragments.add(frag)
                }
                pageCount = fragments.size

                viewPager.onPageSelected { pageIndex ->
                    updatePageIndicator(binding, pageIndex, pageCount)
                    if (pageIndex < fragments.size) {
                        val currentFragment = fragments[pageIndex]
                        if (currentFragment.isAdded) {
                            val binding = currentFragment.mDataBinding as CameraImageBinding
                            // The cancel label follows the new page's selection state.
                            tvCancel.text = if (binding.boxView.hasAnySelected()) "清除选择" else "全选"
                        }
                    }
                }
                // A new adapter is set on each emission, so the pager shows the newly built
                // fragments.
                viewPager.adapter = PageAdapter(
                    childFragmentManager,
                    fragments
                )

                // The arrows are hidden, keeping their space, when there is only one page or none.
                ivPre.visibility = if (pageCount > 1) View.VISIBLE else View.INVISIBLE
                ivNext.visibility = if (pageCount > 1) View.VISIBLE else View.INVISIBLE
                // The indicator is reset to the first page to match the new adapter.
                updatePageIndicator(binding, 0, pageCount)
            }
        }
        // the boolean flag in between keeps its default value
        viewModel.getRecordById(recordBean.id, listIds = idList)
    }

    /**
     * With position 0 and total 3, the format gets 1 and 3, next is enabled and previous is
     * disabled; with total 0, both are disabled.
     */
    private fun updatePageIndicator(binding: CheckTextPagerBinding, position: Int, total: Int) {
        binding.tvPageIndex.text =
            getString(R.string.page_indicator, position + 1, total)
        binding.ivNext.isEnabled = position < total - 1
        binding.ivPre.isEnabled = position > 0
    }

    class PageAdapter(fm: FragmentManager, private var fragmentList: List<Fragment>) :
        FragmentPagerAdapter(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getItem(position: Int): Fragment = fragmentList[position]
        override fun getCount(): Int = fragmentList.size
        // Named by its fragment, not its position: pages built anew are added, not the old ones the manager keeps.
        override fun getItemId(position: Int): Long = System.identityHashCode(fragmentList[position]).toLong()
    }

    /**
     * Adds nothing to OcrViewModel, but as its own class it gets its own entry in the activity's
     * view-model store.
     */
    class CheckTextViewModel(
        mLocalRepository: LocalRepository,
        mOcrRepository: OcrRepository
    ) : OcrViewModel(mLocalRepository, mOcrRepository)

    override fun getLayoutId(): Int {
        return R.layout.fragment_check_text
    }
}
