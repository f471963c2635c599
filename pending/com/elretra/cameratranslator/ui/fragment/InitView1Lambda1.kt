/*
 * Shows ivVip only for users who are not VIP.
 */
package com.elretra.cameratranslator.ui.fragment

import com.app.main.databinding.SetSignBinding
import com.common.android.ui.widget.ext.view.visibility

internal class InitView1Lambda1(
    private val binding: SetSignBinding,
) : (Any) -> Unit {
    override fun invoke(res: Any) {
        // Any value other than an RCUser fails this cast with ClassCastException.
        res as com.elretra.cameratranslator.model.bean.RCUser
        binding.ivVip.visibility(res.isVip.not())
    }
}
