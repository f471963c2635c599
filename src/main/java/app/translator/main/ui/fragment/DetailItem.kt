package app.translator.main.ui.fragment

/**
 * 详情条目监听
 */
interface DetailItem {
    /**
     * Callbacks take no arguments, so the implementer must track the current item.
     */
    fun onCopy()
    fun onShare()
    fun onEdit()
    fun onDelete()
    fun onExport()
    fun onRename()
    fun onClose()
}
