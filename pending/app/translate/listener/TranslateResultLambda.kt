package app.translate.listener

/**
 * Sends trimmed input as a chat message, but only when sending is allowed.
 */
class TranslateResultLambda(private val holder: AiChatActivityHolder) : (String) -> Unit {
    override fun invoke(trim: String) {
        // canSend is set back to true by AiAnswerObserver once an answer arrives.
        if (!holder.activity.canSend) {
            return
        }

        if (!holder.activity.checkLimit(1049)) {
            return
        }

        holder.activity.sendMessage(trim, true)
    }
}
