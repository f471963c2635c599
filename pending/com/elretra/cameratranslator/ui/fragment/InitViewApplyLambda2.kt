/*
 * Reacts to the sign list by switching between the recycler and the empty tip, and dims the create
 * button at 20 or more signs.
 */
package com.elretra.cameratranslator.ui.fragment

import com.common.android.ui.widget.ext.view.visibility
import com.elretra.cameratranslator.model.bean.RCSign

internal class InitViewApplyLambda2(
    private val owner: RCSetSignFragment,
) : (Any) -> Unit {
    override fun invoke(res: Any) {
        res as List<RCSign>
        owner.mDataBinding.signRecycler.visibility(res.isNotEmpty())
        owner.mDataBinding.tvCreateSignTip.visibility(res.isEmpty())
        owner.mDataBinding.btnCreateSign.alpha = if (res.size >= 20) 0.6f else 1f
        // An empty list leaves signVm's earlier items in place, and only the recycler is hidden.
        if (res.isNotEmpty()) {
            owner.signVm.setList(res)
        }
    }
}
