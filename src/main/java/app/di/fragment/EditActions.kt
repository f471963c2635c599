/*
 * Callbacks an editing screen implements for navigation, history, copy, translate, share and
 * export.
 */
package app.di.fragment

interface EditActions {
    fun onBack()
    fun onSave()
    fun onUndo()
    fun onRedo()
    fun onCopy()
    fun startTranslate()
    fun onShare()
    fun onExport()
}
