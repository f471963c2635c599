/*
 * Contract for an item that can be edited, cleared or cancelled.
 */
package app.main.feature.ui.dialog2

public interface ItemState {
    fun edit()
    fun clear()
    fun cancel()
}
