/*
 * Callback interface with one no-argument method, onAction, returning nothing.
 */
package app.ui.dialog2

interface ClickActionCallback {

    fun onAction()

}
