package app.camera.translator.ui.fragment

/**
 * Implementations supply load, refresh and clear.
 */
interface ItemModel {
    fun load()
    fun refresh()
    fun clear()
}
