/*
 * Callbacks for the copy, share, save, delete, translate and close actions.
 */
package app.di.fragment

interface ActionCallbacks {
    fun onCopy()
    fun onShare()
    fun onSave()
    fun onDelete()
    fun onTranslate()
    fun onClose()
}
