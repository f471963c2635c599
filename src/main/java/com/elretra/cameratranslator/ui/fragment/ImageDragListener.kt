package com.elretra.cameratranslator.ui.fragment

import androidx.recyclerview.widget.ItemTouchHelper
import app.ui.binding2.ControlPanelBinding

/**
 * The multi-image OCR screen's long press on a page (stood nowhere; written from its one caller):
 * the touch helper starts dragging the page, outside batch mode only. True when a drag started.
 */
class ImageDragListener(
    private val binding: ControlPanelBinding,
    private val touchHelper: ItemTouchHelper,
    private val fragment: MultipleImageOcrFragment
) : (Int) -> Boolean {
    override fun invoke(position: Int): Boolean {
        if (fragment.checkMode.value == true) return false
        val holder = binding.recyclerView.findViewHolderForAdapterPosition(position) ?: return false
        touchHelper.startDrag(holder)
        return true
    }
}
