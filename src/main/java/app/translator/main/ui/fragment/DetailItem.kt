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

    // The click callbacks of the upload screen's binding (CameraTranslatorBinding) by the names it calls.
    fun onDismissClick()
    fun onSaveClick()
    fun onItemClick()
    fun onRefreshClick()
    fun onCopyClick()
    fun onCancelClick()
    fun onShareClick()
}
