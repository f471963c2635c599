package com.elretra.cameratranslator.ui.dialog

import androidx.recyclerview.widget.LinearLayoutManager
import app.prefs.AppSettings
import app.ui.adapter.PdfImageAdapter
import app.ui.binding2.BaseListBinding2
import app.ui.core.dialog.BaseBindingFragment
import app.ui.dialog2.ItemSort
import app.ui.util.ViewUtils
import com.elretra.cameratranslator.R

class FileSortDialog(val block: (ItemSort) -> Unit) : BaseBindingFragment<BaseListBinding2>(R.layout.abs_list_2) {
    override fun initView() {
        dataBinding.rvSort.layoutManager = LinearLayoutManager(dataBinding.rvSort.context)
        dataBinding.rvSort.adapter = PdfImageAdapter(mFileSortVm)

        ViewUtils.setOnClick(dataBinding.btnSure) {
            // Applies the highlighted option. The !! assumes selectedIndex, seeded from
            // AppSettings.sortIndex, points at an existing item.
            val sort = mFileSortVm.itemAt(mFileSortVm.selectedIndex)!! as ItemSort
            block(sort)
            dismissDialog()
        }
    }

    /**
     * Lazy, so it is built on first use in initView. Tapping an option also applies it and closes,
     * without pressing the sure button.
     */
    private val mFileSortVm by lazy {
        FileSortVm(AppSettings.sortIndex, block) { dismissDialog() }
    }
}
