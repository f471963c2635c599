package app.translator.main.ui.fragment.chat

import androidx.lifecycle.Observer
import app.main.ui.binding.MainContentBinding
import com.elretra.cameratranslator.model.bean.AiTranslateChatBean
import com.elretra.cameratranslator.model.bean.ChatAiHistoryListBean
import com.elretra.cameratranslator.ui.fragment.aireanslate.AiTranslateChatFragment

/**
 * Puts the saved chats of this page's title before the current ones: each saved history is the
 * question and its answer.
 */
class ChatHistoryObserver(
    private val fragment: AiTranslateChatFragment,
    private val binding: MainContentBinding
) : Observer<ChatAiHistoryListBean> {
    override fun onChanged(value: ChatAiHistoryListBean) {
        val saved = value.data.filter { it.title == fragment.title && it.history.size >= 2 }
            .map { AiTranslateChatBean("", it.history[0], it.history[1], true, it.last_updated) }
        if (saved.isEmpty()) return
        fragment.adapter.dataList.addAll(0, saved)
        fragment.adapter.notifyItemRangeInserted(0, saved.size)
        fragment.scrollToBottom()
    }
}
