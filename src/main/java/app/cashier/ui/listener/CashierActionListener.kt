package app.cashier.ui.listener

/**
 * The cashier screen's clicks, as its binding wires them: the close button, the two pay ways, the
 * buy button and the two section links.
 */
interface CashierActionListener {
    fun exit()

    fun selectWechat()

    fun selectAli()

    fun onConfirm()

    fun scrollToFirstSection()

    fun scrollToSecondSection()
}
