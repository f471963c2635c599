/*
 * Forwards a chat bean's answer text to the item's contentCallback when invoked; it does nothing
 * if that callback is null.
 */
package com.elretra.cameratranslator.ui.fragment.aireanslate

import app.ui.common.widget.item.chat.ChatAnswerItem
import com.elretra.cameratranslator.model.bean.AiTranslateChatBean

class ChatAnswerCopyAction(
    private val item: ChatAnswerItem,
    private val bean: AiTranslateChatBean,
) : () -> Unit {

    override fun invoke() {
        item.contentCallback?.invoke(bean.contentAnswer)
    }
}
