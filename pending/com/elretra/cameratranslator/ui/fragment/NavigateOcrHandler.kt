/*
 * Casts the argument to RCOcrRecordBean for navigateByOcrType; a null argument or any other type
 * makes the cast throw.
 */
package com.elretra.cameratranslator.ui.fragment

import com.elretra.cameratranslator.model.bean.RCOcrRecordBean

class NavigateOcrHandler(private val fragment: QuickTransformFragment) : (Any?) -> Unit {
    override fun invoke(ocrBean: Any?) {
        QuickTransformFragment.navigateByOcrType(fragment, ocrBean as RCOcrRecordBean)
    }
}
