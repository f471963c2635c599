/*
 * Action that hands one menu item to the view model's optional data handler, then redraws that
 * item's row.
 */
package com.elretra.cameratranslator.ui.vm

import app.ui.common.album.task.CommonFunctionManagerVm
import com.elretra.cameratranslator.model.bean.HomeMenu

class CommonFunctionManagerVmOnBindData1(
    private val vm: CommonFunctionManagerVm,
    private val data: HomeMenu,
    private val position: Int
) : () -> Unit {
    override fun invoke() {
        vm.onDataAction?.invoke(data)
        // Runs even when no handler is set.
        vm.refreshItem(position)
    }
}
