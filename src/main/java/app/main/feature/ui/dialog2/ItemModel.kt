/*
 * Contract for an item that can be shown and hidden.
 */
package app.main.feature.ui.dialog2

interface ItemModel {
    fun show()
    fun hide()
}
