/*
 * Switches the panel between tabs. LEFT shows the result view, its bottom bar and the text-check
 * icon and hides the origin views; any other tab does the reverse.
 */
package com.elretra.cameratranslator.ui.fragment

import app.ui.util.ViewUtils
import app.ui.ui.binding2.CameraPanelBaseBinding
import com.elretra.cameratranslator.ui.view.CustomToggleButton

internal class TabChangeHandler(
    private val fragment: OCRResultPreViewFragment,
    private val dataBinding: CameraPanelBaseBinding
) : (CustomToggleButton.Tab) -> Unit {

    override fun invoke(tab: CustomToggleButton.Tab) {
        val showLeft = tab == CustomToggleButton.Tab.LEFT

        ViewUtils.setVisible(dataBinding.resultView, showLeft)
        ViewUtils.setVisible(dataBinding.llResultBottom, showLeft)
        ViewUtils.setVisible(dataBinding.originView, !showLeft)
        ViewUtils.setVisible(dataBinding.llOriginBottom, !showLeft)
        ViewUtils.setVisible(dataBinding.ivCheckText, showLeft)

        // Only the LEFT tab refreshes result state; the other tab just toggles visibility.
        if (showLeft) fragment.refreshResultState()
    }
}
