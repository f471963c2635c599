package com.elretra.cameratranslator.ui.dialog

import androidx.recyclerview.widget.LinearLayoutManager
import app.prefs.AppSettings
import com.hello7890.adapter.ModuleAdapter
import app.ui.binding2.BaseListBinding2
import app.ui.core.dialog.BaseBindingFragment
import app.ui.dialog2.ItemSort
import app.ui.util.ViewUtils
import com.elretra.cameratranslator.R

class FileSortDialog(val block: ((ItemSort) -> Unit)? = null) : BaseBindingFragment<BaseListBinding2>(R.layout.dialog_file_sort) {
    override fun initView() {
        // Rebuilt by the system (a recreate) through the no-argument constructor: its callback is
        // gone and its screen holds no way to give it back, so it closes.
        if (block == null) { dismissAllowingStateLoss(); return }
        dataBinding.rvSort.layoutManager = LinearLayoutManager(dataBinding.rvSort.context)
        dataBinding.rvSort.adapter = ModuleAdapter(mFileSortVm)

        ViewUtils.setOnClick(dataBinding.btnSure) {
            // Applies the highlighted option. The !! assumes selectedIndex, seeded from
            // AppSettings.sortIndex, points at an existing item.
            val sort = mFileSortVm.getItem(mFileSortVm.selectedIndex)!!
            block(sort)
            dismiss()
        }
    }

    /**
     * Lazy, so it is built on first use in initView. Tapping an option also applies it and closes,
     * without pressing the sure button.
     */
    private val mFileSortVm by lazy {
        FileSortVm(AppSettings.sortIndex, block!!) { dismiss() }
    }
}
