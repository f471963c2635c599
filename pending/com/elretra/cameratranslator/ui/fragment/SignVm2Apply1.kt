/*
 * Delete listener for signVm, which removes the sign from setSignViewModel, shows the tip once the
 * list is empty, and resets the button opacity.
 */
package com.elretra.cameratranslator.ui.fragment

import com.common.android.ui.widget.ext.view.visibility
import com.elretra.cameratranslator.model.bean.RCSign

internal class SignVm2Apply1(
    private val apply: RCSetSignFragment.SignVm,
    private val owner: SignVmBinder,
) : (Any, Any) -> Unit {
    override fun invoke(count: Any, data: Any) {
        count as Int
        data as RCSign
        owner.owner.setSignViewModel.deleteSign(data)
        owner.owner.mDataBinding.tvCreateSignTip.visibility(apply.dataCount() == 0)
        // count is the size after removal, so deleting the 20th sign leaves 19 and full opacity.
        owner.owner.mDataBinding.btnCreateSign.alpha = if (count >= 20) 0.6f else 1f
    }
}
