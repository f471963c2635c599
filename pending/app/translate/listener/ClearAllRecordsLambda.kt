/*
 * Clears the chat list except its first item, then deletes every AI chat record from the database.
 */
package app.translate.listener

import com.hd.trans.db.bean.AiChatRecordDataMgr
import com.hd.trans.files.adapter.AIAnswerAdapter
import com.hd.trans.ui.base.TransInit

class ClearAllRecordsLambda(private val adapter: AIAnswerAdapter) : () -> Unit {
    override fun invoke() {
        TransInit.getTrackerListener().click("AI翻译", "清除全部记录")
        // The first item is read before clearing and added back afterwards, so the list must hold
        // at least one item here.
        val element = adapter.items[0]
        adapter.items.clear()
        adapter.items.add(element)
        adapter.notifyDataSetChanged()
        // 清除数据库
        AiChatRecordDataMgr.deleteAllAiChatRecord()
    }
}
