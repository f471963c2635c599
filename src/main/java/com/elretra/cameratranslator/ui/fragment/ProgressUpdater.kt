package com.elretra.cameratranslator.ui.fragment

import app.ui.binding2.BaseLoadingDialogBinding

class ProgressUpdater(private val binding: BaseLoadingDialogBinding) : (Int) -> Unit {
    override fun invoke(progress: Int) {

        // The label shows progress as given, with no clamping to 0–100.
        binding.progressBar.progress = progress
        binding.tvPercent.text = "$progress%"
    }
}
