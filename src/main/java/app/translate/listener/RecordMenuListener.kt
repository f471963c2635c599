/*
 * Picks the work by the action of the menu item at the clicked position; share and rename act on
 * the record at once, while delete goes through the screen's data model and fetches the records
 * again when it is done.
 */
package app.translate.listener

import android.view.View
import app.core.callback.DoneCallback
import app.dialog.listener.RecordMenuAction
import app.dialog.listener.RecordMenuItemClickCallback
import app.util.CommonUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.hd.trans.R
import com.hd.trans.db.DataBaseMgr
import com.hd.trans.db.bean.FileTranslateRecord
import com.hd.trans.framework.dialog.RecordMenuDialog
import com.hd.trans.framework.dialog.RenameDialog
import com.hd.trans.ui.activity.PictureTransHistoryActivity
import com.hd.trans.utils.ToastUtils
import java.io.File

/**
 * The photo translation history's record menu: shares the record's picture (the translated one
 * where it is on disk, else the original), renames the record, or deletes it.
 */
class RecordMenuListener(
    private val dialog: RecordMenuDialog,
    private val activity: PictureTransHistoryActivity
) : RecordMenuItemClickCallback {
    override fun onMenuItemClick(
        adapter: BaseQuickAdapter<*, *>, view: View, position: Int,
        record: FileTranslateRecord?, selectedPosition: Int
    ) {
        // Without a record no menu action runs.
        if (record == null) return
        when (dialog.menuItems[position].action) {
            RecordMenuAction.share -> {
                val translated = record.translateFilePath
                // Example: a translated path whose file was removed falls back to the original
                // path; if that file is missing too, only a toast is shown.
                val path = if (translated != null && File(translated).exists()) translated else record.originalFilePath
                if (path == null || !File(path).exists()) {
                    ToastUtils.showNormal(R.string.toast_share_file_not_exist)
                } else {
                    CommonUtils.shareFile(activity, File(path), activity.getString(R.string.photo_translate_history))
                }
            }
            RecordMenuAction.rename -> {
                val rename = RenameDialog(record.fileName)
                // The new name is written to the record, saved to the database, and the row at
                // selectedPosition, the record's place in the list, is redrawn.
                rename.renameCallback = { name ->
                    record.fileName = name
                    DataBaseMgr.getInstance().updateFileTranslateRecord(record)
                    activity.adapter.notifyItemChanged(selectedPosition)
                }
                rename.show(activity.supportFragmentManager, "RenameDialog")
            }
            RecordMenuAction.delete -> {
                activity.getDataModel().deleteFileTranslateRecords(listOf(record), object : DoneCallback {
                    override fun onDone() {
                        // The fetch runs in the done callback, after the delete has finished, not
                        // right after the delete call is made.
                        activity.getDataModel().getFileTranslateRecord()
                    }
                })
            }
        }
    }
}
