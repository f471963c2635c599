/*
 * Whenever the wheel's selection changes, writes the selected position and the item's toString
 * text into the target dialog.
 */
package app.ui.dialog2

import com.zyyoona7.wheel.WheelView

class WheelSelectionListener<T>(
    val target: TranslateTypeDialog
) : WheelView.OnItemSelectedListener<Any> {
    override fun onItemSelected(wheelView: WheelView<Any>?, data: Any, pos: Int) {
        val item = data.toString()
        target.selectedIndex = pos
        target.selectedText = item
    }
}
