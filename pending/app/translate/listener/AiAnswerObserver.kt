/*
 * Handles a finished AI answer by re-enabling sending, replacing the chat's last answer in the
 * adapter, scrolling to the bottom after a short delay and saving the answer.
 */
package app.translate.listener

import androidx.lifecycle.Observer
import com.hd.trans.db.bean.AiChatRecordDataMgr
import com.hd.trans.network.bean.aiTrans.AIAnswer
import com.hd.trans.ui.activity.AiChatActivity

class AiAnswerObserver<T>(val activity: AiChatActivity) : Observer<T> {
    override fun onChanged(aiAnswer: T?) {
        aiAnswer as AIAnswer
        // This reopens the gate that TranslateResultLambda checks before it sends a new message.
        activity.canSend = true
        activity.adapter.updateLastAnswer(aiAnswer)
        // The 300 ms delay lets the list lay out the updated row before ScrollToBottomRunnable
        // scrolls to the last position.
        activity.handler.postDelayed(ScrollToBottomRunnable(this), 300)
        // 保存到数据库
        AiChatRecordDataMgr.saveAIAnswer(aiAnswer)
    }
}
