/*
 * Ignores the OCR result and both ints, and only calls finishSignEdit on the binder's fragment.
 */
package com.elretra.cameratranslator.ui.fragment

import com.elretra.cameratranslator.model.bean.RCOcrResultBean

internal class SetSignVm2Apply1(
    private val owner: SetSignVmBinder,
) : (RCOcrResultBean, Int, Int) -> Unit {
    override fun invoke(v1: RCOcrResultBean, v2: Int, v3: Int) {
        owner.owner.finishSignEdit()
    }
}
