/*
 * Shows download progress in a loading dialog, posting UI updates to its root view. On finish it
 * shows a message and closes the dialog 500 ms later.
 */
package app.core.download.progress

import app.ui.binding2.BaseLoadingBinding
import app.service.error.ContextProvider
import com.elretra.cameratranslator.so.DownloadListener
import com.elretra.cameratranslator.so.SoDownloadDialog

class DownloadCallback(
    private val title: SoDownloadDialog,
    private val onComplete: (() -> Unit)?
) : DownloadListener {

    /**
     * Only the code 1001 counts as failure. Any other value, including 0, takes the success
     * branch.
     */
    override fun onDownloadFinish(isDownloadFail: Int) {
        // 1001 signals a failed download
        if (isDownloadFail == 1001) {
            title.finishLoading()
            title.rootView.postDelayed({
                ContextProvider.showMessage("资源包异常")
                title.finishLoading()
            }, 500)
        } else {
            title.rootView.post {
                val binding = (title.binding as BaseLoadingBinding)
                binding.progressBar.progress = 100
                binding.messageText.text = "正在加载资源包... 100%"
            }
            // The callback runs immediately on the calling thread, so it may run before the posted
            // 100% update is drawn.
            onComplete?.invoke()
            title.rootView.postDelayed({
                ContextProvider.showMessage("资源包加载完成")
                title.finishLoading()
            }, 500)
        }
    }

    override fun onDownloadProgress(url: String?, progress: Int) {
        title.rootView.post {
            // Values above 100 are capped: 130 shows as 100%. Negative values pass through
            // unchanged.
            val value = if (progress > 100) 100 else progress
            val binding = title.binding as BaseLoadingBinding
            binding.progressBar.progress = value
            binding.messageText.text = "正在加载资源包... $value%"
        }
    }

    override fun onDownloadStart() {
    }

    fun onDownloadCancel() {
    }
}
