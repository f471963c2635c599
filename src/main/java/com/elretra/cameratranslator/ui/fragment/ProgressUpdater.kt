package com.elretra.cameratranslator.ui.fragment

import app.ui.binding2.BaseLoadingDialogBinding

class ProgressUpdater(private val binding: BaseLoadingDialogBinding) : (Int) -> Unit {
    override fun invoke(p1: Int) {

        // The label shows p1 as given, with no clamping to 0–100.
        binding.progressBar.progress = p1
        binding.tvPercent.text = "$p1%"
    }
}
