package app.translate.listener

/**
 * Scrolls the chat list smoothly to its last item.
 */
class ScrollToBottomRunnable(private val observer: AiAnswerObserver<*>) : Runnable {
    override fun run() {
        observer.activity.mDataBinding.rvChat.smoothScrollToPosition(observer.activity.adapter.items.size - 1)
    }
}
