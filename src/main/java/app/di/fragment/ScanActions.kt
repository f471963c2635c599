/*
 * Callbacks a scanning screen implements for navigation, confirmation, paging and retrying.
 */
package app.di.fragment

interface ScanActions {
    fun onBack()
    fun onClose()
    fun onConfirm()
    fun onCancel()
    fun onPrevious()
    fun onNext()
    fun onRetry()
}
