package app.ui.dialog2

/**
 * The two buttons of the text-input card (dialog_edit_water_mark_text, InputBinding's model: its
 * reset and save clicks): left cancels, right confirms.
 */
interface ItemModel {
    fun onLeftClick()
    fun onRightClick()
}
