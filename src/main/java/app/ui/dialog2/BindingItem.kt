package app.ui.dialog2

/**
 * The pay dialogs' clicks, as their bindings wire them: the two pay ways, the pay button and close.
 */
interface BindingItem {

    fun selectAli()

    fun selectWechat()

    fun onConfirm()

    fun close()
}
