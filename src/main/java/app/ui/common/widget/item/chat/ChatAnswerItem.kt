package app.ui.common.widget.item.chat

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.IconTextBinding
import com.elretra.cameratranslator.model.bean.AiTranslateChatBean
import com.elretra.cameratranslator.ui.fragment.aireanslate.ChatAnswerCopyAction

/**
 * The AI chat's list of questions and answers (vm_ai_translate_chat rows): the avatar, the question,
 * the answer and, once answered, its copy button. The list adapter showing it is set by that adapter.
 */
class ChatAnswerItem {
    val dataList = mutableListOf<AiTranslateChatBean>()
    var avatarResId = 0

    /** Called with an answer's text when its copy button is tapped. */
    var contentCallback: ((String) -> Unit)? = null
    var adapter: RecyclerView.Adapter<*>? = null

    val itemCount: Int
        get() = dataList.size

    fun dataSize(): Int = dataList.size

    fun getItem(position: Int): AiTranslateChatBean? = dataList.getOrNull(position)

    fun changeItem(item: AiTranslateChatBean, position: Int) {
        dataList[position] = item
        adapter?.notifyItemChanged(position)
    }

    fun notifyItemRangeInserted(positionStart: Int, itemCount: Int) {
        adapter?.notifyItemRangeInserted(positionStart, itemCount)
    }

    fun onBindData(binding: IconTextBinding, bean: AiTranslateChatBean) {
        binding.ivIcon.setImageResource(avatarResId)
        binding.mTitle.text = bean.contentIssue
        binding.mValue.text = bean.contentAnswer
        binding.mIconClose.visibility = if (bean.isShowCopy) View.VISIBLE else View.GONE
        val copy = ChatAnswerCopyAction(this, bean)
        binding.mIconClose.setOnClickListener { copy() }
    }
}
