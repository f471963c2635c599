package app.ui.dialog2

/**
 * Callbacks an implementer receives for showing, hiding, closing and dismissal.
 */
interface BindingItem {

    fun onShow();

    fun onHide()

    fun close()

    fun onDismiss()
}
