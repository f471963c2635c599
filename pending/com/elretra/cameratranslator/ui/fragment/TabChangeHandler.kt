package com.elretra.cameratranslator.ui.fragment

import app.common.ktx.KeyboardUtils.ViewUtils
import app.ui.binding2.CameraPanelBaseBinding
import com.elretra.cameratranslator.ui.view.CustomToggleButton

internal class TabChangeHandler(
    private val fragment: OCRResultPreViewFragment,
    private val dataBinding: CameraPanelBaseBinding
) : (CustomToggleButton.Tab) -> Unit {

    override fun invoke(tab: CustomToggleButton.Tab) {
        // Any tab other than LEFT shows the original side.
        val showLeft = tab == CustomToggleButton.Tab.LEFT

        dataBinding.resultView.ViewUtils(showLeft)
        dataBinding.llResultBottom.ViewUtils(showLeft)
        dataBinding.originView.ViewUtils(!showLeft)
        dataBinding.llOriginBottom.ViewUtils(!showLeft)
        // The check-text button is visible only with the result view.
        dataBinding.ivCheckText.ViewUtils(showLeft)

        // The result state is refreshed only when switching to the result side.
        if (showLeft) fragment.refreshResultState()
    }
}
