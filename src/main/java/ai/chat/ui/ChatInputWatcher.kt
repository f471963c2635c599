/*
 * Keeps the chat send control in step with the input field. After each edit it turns sending on
 * only when the text holds a non-whitespace character.
 */
package ai.chat.ui

import android.text.Editable
import android.text.TextWatcher
import app.main.ui.binding.MainContentBinding
import app.ui.util.ViewUtils
import com.elretra.cameratranslator.ui.fragment.aireanslate.AiTranslateChatFragment

internal class ChatInputWatcher(
        private val fragment: AiTranslateChatFragment, private val binding: MainContentBinding)
    : TextWatcher {

  override fun afterTextChanged(editable: Editable?) {
    // A null editable counts as empty. For example, "  " trims to empty, so sending is disabled.
    val isValid = editable?.toString()?.trim()?.isNotEmpty() ?: false
    fragment.apply {
      // Dimming and the enabled flag come from one value, so they cannot disagree.
      ViewUtils.setDimmed(binding.rlSendEnabled, !isValid)
      binding.rlSend.isEnabled = isValid
    }
  }

  /**
   * Only the after-edit state matters, so both other callbacks do nothing.
   */
  override fun beforeTextChanged(
          sequence: CharSequence?,
          start: Int,
          count: Int,
          after: Int
  ) = Unit

  override fun onTextChanged(sequence: CharSequence?,
          start: Int,
          before: Int,
          count: Int
  ) = Unit
}
