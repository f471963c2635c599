package com.elretra.cameratranslator.ui.fragment

import app.main.core.widget.LanguageSelectDialog

/** Toggles selection mode and disables the touch callback while it is on. */
class TouchToggleHandler(
    private val touchCallback: LanguageSelectDialog,
    private val fragment: MultipleImageOcrFragment
) : (Boolean) -> Unit {
    override fun invoke(selectAll: Boolean) {
        touchCallback.touchEnabled = !selectAll
        val images = fragment.imageVm
        images.selectAllMode = selectAll
        images.refreshRange(0, images.items.size)
    }
}
