/*
 * Callbacks for an agreement dialog's close, link, agree, refuse, cancel and confirm actions.
 */
package app.ui.dialog2

/**
 * 协议操作回调接口
 */
interface AgreementListener {
    fun onClose()
    fun onUsageClick()
    fun onPrivacyClick()
    fun onThirdPartyClick()
    fun onAgreeClick()
    fun onRefuseClick()
    fun onCancel()
    fun confirm()
}
