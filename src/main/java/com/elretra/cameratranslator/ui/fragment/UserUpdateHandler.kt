/*
 * Ignores the user value, including null, and only re-evaluates the fragment's error-correction
 * state on each update.
 */
package com.elretra.cameratranslator.ui.fragment

import com.elretra.cameratranslator.model.bean.RCUser

internal class UserUpdateHandler(
    private val fragment: OCRResultPreViewFragment
) : (RCUser?) -> Unit {

    override fun invoke(user: RCUser?) {
        fragment.updateErrorCorrectionState()
    }
}
