package app.dialog.listener

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.hd.trans.db.bean.FileTranslateRecord

/** The record menu's owner: told which row was tapped, for which record at which list position. */
interface RecordMenuItemClickCallback {
    fun onMenuItemClick(
        adapter: BaseQuickAdapter<*, *>, view: View, position: Int,
        record: FileTranslateRecord?, selectedPosition: Int
    )
}
