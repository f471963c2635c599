/*
 * Runs the PDF merge screen: a two-column grid of PDFs backed by MergePdfVm. Tapping an entry with
 * no path opens the file picker, and the picked file comes back through onActivityResult. A
 * returned file is added to both the grid items and the selection if it is new and keeps the total
 * length under the limit. Confirming needs at least two selected files and, for non-VIP users, a
 * passing Config.hasFreeTimes check. It then hands a copy of the selection to the transform
 * screen, closes the activity and calls Config.consumeFreeTime.
 */
package com.elretra.cameratranslator.ui.fragment.pdf

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.global.Config
import com.elretra.cameratranslator.model.bean.PdfOptions
import com.elretra.cameratranslator.model.bean.RCOcrType
import com.elretra.cameratranslator.router.RouterUtils
import com.elretra.cameratranslator.utils.QuickToast
import app.widget.adapter.decoration.GridSpacingDecoration
import app.album.task.SpaceViewHolder
import com.hello7890.adapter.ModuleAdapter
import app.ui.binding2.ListPageBinding
import app.ui.main.fragment.tools.w2.MergePdfVm
import app.main.core.di.fragment.pdf.PdfMergeFragmentBase
import app.prefs.UserSessionManager

@Route(path = "/app/mergePdf")
class PdfMergeFragment : PdfMergeFragmentBase<ViewDataBinding>() {

    /**
     * Created on first access, so initView, the click handler and onActivityResult all share one
     * instance.
     */
    val mergeVm: MergePdfVm by lazy { MergePdfVm() }
    /**
     * Must be assigned before any toast path runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var quickToast: QuickToast

    companion object {
        const val DEFAULT_REQUEST_CODE = 0
    }

    override fun initView(dataBinding: ViewDataBinding) {
        dataBinding as ListPageBinding
        dataBinding.setClick(this)
        dataBinding.setTitle(RCOcrType.PdfMerge.des)

        val rv = dataBinding.recyclerView
        rv.layoutManager = GridLayoutManager(requireBetterActivity(), 2)
        val spaceDecoration = SpaceViewHolder(resources.getDimensionPixelOffset(R.dimen.grid_space_60))
        // A null itemAnimator turns off RecyclerView item animations, so list changes from
        // setItems are shown without them.
        val adapter = ModuleAdapter(mergeVm, spaceDecoration).also { rv.itemAnimator = null }
        rv.adapter = adapter
        val spaceItemDecoration = resources.getDimensionPixelSize(R.dimen.grid_space_20)
        GridSpacingDecoration(
            mergeVm,
            spaceItemDecoration,
            0
        ).also {
            it.paint.apply {
                // Color 0 is fully transparent, so anything the decoration draws with this paint
                // is invisible.
                color = 0
            }
        }.let {
            rv.addItemDecoration(it)
        }

        // An entry without a path opens the file picker
        mergeVm.setOnItemClickListener { item, _, _ ->
            if (item.path.isNullOrEmpty()) {
                RouterUtils.openScanFileDefault(
                    requireBetterActivity(),
                    RCOcrType.PdfMerge
                )
            }
        }
    }

    override fun onViewClick(view: View) {
        val dataBinding = binding as ListPageBinding
        when (view) {
            dataBinding.titleBar.backButton -> {
                requireBetterActivity().finish()
            }

            dataBinding.confirmButton -> {
                // With only one file selected, the user sees a toast and nothing else happens.
                if (mergeVm.selected.size < 2) {
                    quickToast.showMessage(getString(R.string.at_least_select_two_file))
                    return
                }
                val rcOcrType = RCOcrType.PdfMerge
                // VIP users skip the free-use check. A non-VIP user with none left goes to the
                // cashier and nothing is consumed.
                if (!UserSessionManager.currentSession().isVip() && !Config.hasFreeTimes(rcOcrType)) {
                    RouterUtils.startCashier(
                        requireBetterActivity(),
                        rcOcrType.des
                    )
                    return
                }
                // ArrayList(...) passes a snapshot, so later changes to selected do not alter the
                // list that was sent.
                RouterUtils.openQuickTransform(requireBetterActivity(), rcOcrType, pdfOcrRangeAndLanguage = ArrayList(mergeVm.selected))
                requireBetterActivity().finish()
                // finish() only schedules the close, so this call still runs.
                Config.consumeFreeTime(rcOcrType)
            }

            else -> {}
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 200) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                val item =
                    data.getParcelableExtra<PdfOptions>("paramOne")
                        ?: return
                // Duplicates are found with contains on the grid items, so PdfOptions equality
                // decides what counts as already added.
                if (mergeVm.items.contains(item)) {
                    quickToast.showMessage(getString(R.string.already_add_this_file))
                } else {
                    // The total must stay strictly below sizeLimit. With selected lengths 100 and
                    // 150 and a limit of 350, a new file of 90 gives 340 and is accepted, while
                    // 100 gives 350 and is rejected.
                    if (mergeVm.selected.sumOf { options -> options.length } + item.length < mergeVm.sizeLimit) {
                        // The existing item list is edited in place and then handed back through
                        // setItems.
                        val items = mergeVm.items as ArrayList<PdfOptions>
                        // Insert ahead of the last entry
                        items.add(items.size - 1, item)
                        mergeVm.setItems(items)
                        // The new file is also selected, so it counts toward the merge and toward
                        // later size sums.
                        mergeVm.selected.add(item)
                    } else {
                        quickToast.showMessage(getString(R.string.add_pdf_merge_over_350))
                    }
                }
            }
        }
    }

    override fun getLayoutId() = R.layout.fragment_merge_pdf
}
