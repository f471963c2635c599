/*
 * Deletes the selected images from the image list, notifies the affected range, and then either
 * calls isFullScreen or leaves check mode.
 */
package com.elretra.cameratranslator.ui.fragment

/** Removes the selected items and updates the selection state. */
class ClearSelectionAction(private val owner: OnViewClickHandler) : () -> Unit {
    override fun invoke() {
        val fragment = owner.fragment
        val images = fragment.imageVm
        val selected = images.selectedItems
        if (selected.isNotEmpty()) {
            // The count is read before the removal so that notifyRange gets the counts from before
            // and after it.
            val before = images.visibleCount()
            images.items.removeAll(selected)
            images.notifyRange(before, images.visibleCount())
        }
        // isFullScreen is called only when no unselected images remain. Otherwise check mode is
        // cleared and the all-checked state is recomputed.
        if (fragment.imageVm.unselectedItems().size == 0) {
            fragment.isFullScreen()
        } else {
            fragment.checkMode.value = false
            fragment.updateAllChecked()
        }
    }
}
