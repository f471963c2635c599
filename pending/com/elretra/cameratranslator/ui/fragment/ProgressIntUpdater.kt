/*
 * Casts the value to Int and shows it on the bar and label, so 42 becomes "42%".
 */
package com.elretra.cameratranslator.ui.fragment

import app.common.base.databinding.BaseLoadingDialogBinding

class ProgressIntUpdater(private val binding: BaseLoadingDialogBinding) : (Any?) -> Unit {
    override fun invoke(it: Any?) {

        binding.progressBar.progress = it as Int
        binding.tvPercent.text = "$it%"

    }
}
