/*
 * Wraps each emitted string in an AIAnswer and overwrites the last answer in the chat adapter.
 */
package app.translate.listener

import androidx.lifecycle.Observer
import com.hd.trans.network.bean.aiTrans.AIAnswer
import com.hd.trans.ui.activity.AiChatActivity

class AiTextObserver<T>(private val activity: AiChatActivity) : Observer<T> {
    override fun onChanged(answer: T?) {
        // Unlike AiAnswerObserver, this neither re-enables sending nor saves anything.
        activity.adapter.updateLastAnswer(AIAnswer(answer as String))
    }
}
