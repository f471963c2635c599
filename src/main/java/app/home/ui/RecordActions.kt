/*
 * Declares the action callbacks a record's menu or options can trigger.
 */
package app.home.ui

interface RecordActions {
    fun onShare()
    fun onCopy()
    fun onEdit()
    fun onTop()
    fun close()
    fun onExport()
    fun onDelete()
    fun onDetail()
}
