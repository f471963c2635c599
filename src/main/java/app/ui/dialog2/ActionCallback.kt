/*
 * Declares three no-argument callbacks that every implementer must provide.
 */
package app.ui.dialog2

interface ActionCallback {
    fun close()
    fun onSubmit()
    fun onCancel()
}
