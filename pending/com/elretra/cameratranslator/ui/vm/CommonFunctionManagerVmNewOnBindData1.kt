/*
 * Action that removes one menu item and reports the removal.
 */
package com.elretra.cameratranslator.ui.vm

import app.ui.common.album.task.CommonFunctionManagerVmNew
import com.elretra.cameratranslator.model.bean.HomeMenu

class CommonFunctionManagerVmNewOnBindData1(
    private val vm: CommonFunctionManagerVmNew,
    private val data: HomeMenu
) : () -> Unit {
    override fun invoke() {
        // The list is changed first, so both notifications already see the item gone.
        vm.dataList.remove(data)
        vm.onItemRemoved(data)
        vm.removeCallback?.invoke(data)
    }
}
