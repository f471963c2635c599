/*
 * Removes one answer from the chat list and deletes its database record by creation time.
 */
package app.translate.listener

import com.hd.trans.db.bean.AiChatRecordDataMgr
import com.hd.trans.files.adapter.AIAnswerAdapter
import com.hd.trans.network.bean.aiTrans.AIAnswer
import com.hd.trans.ui.base.TransInit

class DeleteAnswerLambda(private val adapter: AIAnswerAdapter) : (Int, AIAnswer) -> Unit {
    override fun invoke(position: Int, answer: AIAnswer) {
        TransInit.getTrackerListener().click("AI翻译", "删除")
        adapter.items.removeAt(position)
        // Later rows are rebound as well, so any positions they captured when bound move down by
        // one.
        adapter.notifyItemRemoved(position)
        adapter.notifyItemRangeChanged(position, adapter.items.size)
        // 从数据库删除
        AiChatRecordDataMgr.deleteAiChatRecordByCreateTime(answer.createTime)
    }
}
