package app.dialog.listener

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.hd.trans.framework.dialog.RecordMenuDialog

/**
 * Forwards a menu click, with the dialog's record and selected position, to the optional listener.
 */
class RecordMenuItemClickListener(private val dialog: RecordMenuDialog) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        dialog.listener?.onMenuItemClick(adapter, view, position, dialog.record, dialog.selectedPosition)
        // Dismisses the dialog even when no listener is set.
        dialog.dismiss()
    }
}
