package app.di.fragment

import com.elretra.cameratranslator.model.bean.RCOcrRecordBean

/**
 * position is the clicked item's list position.
 */
interface HomeClickListener {

    fun onItemClick(result: RCOcrRecordBean, position: Int)

    fun onItemDelete(result: RCOcrRecordBean, position: Int)

    fun onItemShare(record: RCOcrRecordBean, position: Int)

    fun onItemRename(result: RCOcrRecordBean, position: Int)

    fun onItemEdit(record: RCOcrRecordBean, position: Int)
}
