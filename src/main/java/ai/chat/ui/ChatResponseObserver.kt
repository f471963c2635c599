/*
 * Writes each chat reply into the adapter's last row. It sets the answer text and shows the copy
 * action unless the text equals the loading placeholder. It then re-sets that row, scrolls to the
 * bottom and clears the fragment's requesting flag.
 */
package ai.chat.ui

import androidx.lifecycle.Observer
import app.main.ui.binding.MainContentBinding
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.model.bean.AiTranslateChatBean
import com.elretra.cameratranslator.model.bean.ChatRestfulResponse
import com.elretra.cameratranslator.ui.fragment.aireanslate.AiTranslateChatFragment

internal class ChatResponseObserver(
        private val fragment: AiTranslateChatFragment,
        binding: MainContentBinding)
    : Observer<ChatRestfulResponse> {

  override fun onChanged(response: ChatRestfulResponse) {
    val adapter = fragment.adapter
    val count = adapter.itemCount
    // The row at count - 1, the newest, is taken as the one awaiting the answer.
    val oldItem = adapter.getItem(count - 1)
    val newItem =
      if (oldItem != null) {
        oldItem.apply {
          contentAnswer = response.output
          isShowCopy = response.output != fragment.resources.getString(R.string.chat_loading)
        }
      } else null
    // The same object, now edited, is handed back at its own index so the row is redrawn.
    adapter.changeItem(newItem!!, count - 1)
    fragment.scrollToBottom()
    // Cleared only after the reply is shown.
    fragment.isRequesting = false
  }
}
