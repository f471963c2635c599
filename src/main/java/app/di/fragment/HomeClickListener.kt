package app.di.fragment

import com.elretra.cameratranslator.model.bean.RCOcrRecordBean

/**
 * A record row's menu actions. position is the clicked item's list position. onItemClick is the
 * row's menu button; the others are the menu's entries (FileMenuDialog, OcrRecordDialog).
 */
interface HomeClickListener {

    fun onItemClick(result: RCOcrRecordBean, position: Int)

    fun onDelete(result: RCOcrRecordBean, position: Int)

    fun onShare(record: RCOcrRecordBean, position: Int)

    fun onRename(result: RCOcrRecordBean, position: Int)
}
