/*
 * Delete action for one sign, which removes it, leaves edit mode, and tells the listener the new
 * size.
 */
package com.elretra.cameratranslator.ui.fragment

import com.elretra.cameratranslator.model.bean.RCSign

internal class SignVmOnBindData(
    private val owner: RCSetSignFragment.SignVm,
    private val data: RCSign,
) : () -> Unit {
    override fun invoke() {
        owner.remove(data)
        owner.isEditMode = false
        owner.onDeleteListener?.invoke(owner.dataList.size, data)
        // Rebinds every remaining item, so none of them is left drawn in edit mode.
        owner.notifyItemsChanged(0, owner.dataList.size)
    }
}
