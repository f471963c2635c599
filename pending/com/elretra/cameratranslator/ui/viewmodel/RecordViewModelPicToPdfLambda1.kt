/*
 * Hides the model's loading indicator, then shows the convert_fail string resource as a message.
 */
package com.elretra.cameratranslator.ui.viewmodel

import com.elretra.cameratranslator.R

internal class RecordViewModelPicToPdfLambda1(private val owner: RecordViewModelPicToPdfOwner) {
    suspend operator fun invoke() {
        owner.model.hideLoading()
        owner.model.showMessageRes(R.string.convert_fail)
    }
}
