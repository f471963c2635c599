/*
 * Callbacks for loading, payment result, exit and refresh that an implementing screen provides.
 */
package app.cashier.ui.listener

interface HomeViewModel2 {
    /**
     * 显示加载状态
     */
    fun showLoading()

    /**
     * 隐藏加载状态
     */
    fun hideLoading()

    fun onPaySuccess()

    fun onPayFailed()

    /**
     * 退出页面
     */
    fun exit()

    /**
     * 刷新首页数据
     */
    fun refresh()
}
