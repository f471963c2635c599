/*
 * Shows the pages of a PDF in a two-column grid so the user can pick the pages to split out, then
 * passes the chosen page numbers to the transform screen. The file path and password come from the
 * fragment arguments, and the activity-scoped view model loads the pages. The loaded pages are
 * numbered from 1 and fed into the page adapter with selection mode switched on. The adapter's
 * selection callback keeps the header text and the select-all button in step, and a touch helper
 * lets a long press drag a page.
 */
package com.elretra.cameratranslator.ui.fragment.pdf

import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import com.alibaba.android.arouter.facade.annotation.Route
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.model.bean.RCOcrType
import com.elretra.cameratranslator.router.RouterUtils
import com.elretra.cameratranslator.utils.QuickToast
import com.hello7890.adapter.ModuleAdapter
import app.widget.adapter.decoration.GridSpacingDecoration
import app.analytics.ItemDragCallback
import app.ui.binding2.HeaderListBinding
import app.prefs.AppSettings
import app.ui.main.fragment.tools.w2.PageSelectAdapter
import app.main.core.di.fragment.pdf.PdfSplitFragmentBase
import app.common.ktx.base.core.lib.ext.visible

@Route(path = "/app/splitPdf")
class PdfSplitFragment : PdfSplitFragmentBase<HeaderListBinding>() {
    companion object {
        const val START_INDEX = 0
    }

    /**
     * Has to be assigned before the confirm button is clicked, because reading a lateinit property
     * earlier throws.
     */
    lateinit var quickToast: QuickToast

    override fun getLayoutId(): Int {
        return R.layout.fragment_split_pdf
    }

    private val path by lazy {
        // Falls back to an empty path when the fragment has no arguments.
        arguments?.getString("paramOne", "") ?: ""
    }

    private val pwd by lazy {
        // Is null only when there are no arguments at all; a missing key gives an empty string.
        arguments?.getString("paramTwo", "")
    }

    private val splitVm: PageSelectAdapter by lazy {
        PageSelectAdapter()
    }

    private val viewModel: SplitViewModel by activityViewModels()

    /**
     * Receives the selected count. For example, with totalCount 5, picking 5 pages marks the
     * button selected and shows "deselect all", while picking 3 shows "select all". A count of
     * zero restores the title and leaves the button as it was.
     */
    private var onCheckNumChange: (Int) -> Unit = { num: Int ->
        if (num > 0) {
            mDataBinding.tvMiddle.text =
                String.format(getString(R.string.already_select_page_format), num)
            mDataBinding.btnCheck.isSelected = (num == splitVm.totalCount)
            if (mDataBinding.btnCheck.isSelected) {
                mDataBinding.btnCheck.setText(R.string.deselect_all)
            } else {
                mDataBinding.btnCheck.setText(R.string.select_all)
            }
        } else {
            mDataBinding.tvMiddle.text = RCOcrType.PdfSplit.des
        }
    }


    override fun initView(dataBinding: HeaderListBinding) {
        dataBinding.setClick(this)
        dataBinding.rlLongPressTip.visible = AppSettings.longPressTipShown
        dataBinding.tvMiddle.text = RCOcrType.PdfSplit.des
        dataBinding.recyclerView.layoutManager = GridLayoutManager(requireBetterActivity(), 2)
        // With no item animator, the full-range refresh after each click rebinds items without
        // change animations.
        dataBinding.recyclerView.itemAnimator = null
        val pageListAdapter = ModuleAdapter(splitVm)
        dataBinding.recyclerView.adapter = pageListAdapter
        splitVm.onSelectChange = onCheckNumChange
        // long press on a page starts dragging it through the touch helper
        val dragCallback = ItemDragCallback(splitVm)
        dragCallback.hideHintRunnable = ItemDragCallback.HideHintRunnable { splitVm.onDragFinished() }
        val itemTouchHelper = ItemTouchHelper(dragCallback)
        itemTouchHelper.attachToRecyclerView(dataBinding.recyclerView)
        // Returns true only when a view holder exists for the position, so the long press is
        // consumed only when a drag actually starts.
        splitVm.setOnItemLongClickListener { _, position, _ ->
            dataBinding.recyclerView.findViewHolderForAdapterPosition(position)?.also { itemTouchHelper.startDrag(it) } != null
        }
        // Toggles the clicked page in selectedItems, reports the new count, then rebinds every
        // item rather than just the clicked one.
        splitVm.setOnItemClickListener { pageData, _, _ ->
            if (splitVm.selectedItems.contains(pageData)) {
                splitVm.selectedItems.remove(pageData)
            } else {
                splitVm.selectedItems.add(pageData)
            }
            splitVm.onSelectChange?.invoke(splitVm.selectedItems.size)
            splitVm.notifyItemRangeChanged(START_INDEX, splitVm.dataList.size)
        }
        val spacing = resources.getDimensionPixelOffset(R.dimen.dp_8)
        dataBinding.recyclerView.addItemDecoration(GridSpacingDecoration(splitVm, spacing, spacing))
        observeViewModel(viewModel)
        observeLiveData(viewModel.pages) {
            // Pairs each page with a 1-based number, so ["a","b","c"] becomes (1,"a"), (2,"b"),
            // (3,"c").
            val splitResult = it.mapIndexed { index, s -> (index + 1) to s }
            splitVm.pages = splitResult
            splitVm.setSelectMode(true)
        }
        // The load is requested only after the observer on pages is registered.
        viewModel.getPdfPages(path, pwd)
    }

    override fun onDestroy() {
        // Removes the view model's temporary file and resets the long-press tip flag when the
        // fragment goes away.
        viewModel.deleteTempFile()
        AppSettings.longPressTipShown = false
        super.onDestroy()
    }

    override fun onViewClick(view: View) {
        when (view) {
            mDataBinding.btnBack -> {
                requireBetterActivity().finish()
            }

            mDataBinding.btnCheck -> {
                // The button's own selected state is the source of truth here and is handed to
                // setSelectMode.
                mDataBinding.btnCheck.isSelected = !mDataBinding.btnCheck.isSelected
                if (mDataBinding.btnCheck.isSelected) {
                    mDataBinding.btnCheck.setText(R.string.deselect_all)
                } else {
                    mDataBinding.btnCheck.setText(R.string.select_all)
                }
                splitVm.setSelectMode(mDataBinding.btnCheck.isSelected)
            }

            mDataBinding.btnCloseTip -> {
                mDataBinding.rlLongPressTip.visible = false
                AppSettings.longPressTipShown = false
            }

            mDataBinding.btnConfirm -> {
                // Emptiness is checked on selectedPages, while the select-all guard compares
                // selectedItems with dataList.
                if (splitVm.selectedPages.isEmpty()) {
                    quickToast.showMessage(getString(R.string.pls_select_pdf_page))
                } else {
                    if (splitVm.selectedItems.size == splitVm.dataList.size) {
                        //总共选择了所有的页面
                        quickToast.showMessage(getString(R.string.can_not_select_all))
                    } else {
                        // Opens the transform screen with the same path and password plus the
                        // selected page numbers, then finishes this screen.
                        RouterUtils.openQuickTransform(
                            this.requireBetterActivity(),
                            RCOcrType.PdfSplit,
                            filePath = path,
                            password = pwd,
                            pageNumbers = splitVm.selectedPages
                        )
                        requireBetterActivity().finish()
                    }
                }
            }
        }
    }
}
