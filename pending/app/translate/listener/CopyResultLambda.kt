/*
 * Copies a chat message to the system clipboard and tells the user the result with a toast.
 */
package app.translate.listener

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.hd.trans.R
import com.hd.trans.ui.base.TransInit
import com.hd.trans.utils.ToastUtils

/**
 * The callback form just forwards to copyToClipboard.
 */
class CopyResultLambda(private val holder: AiChatActivityHolder) : (String) -> Unit {
    override fun invoke(message: String) {
        copyToClipboard(message)
    }

    fun copyToClipboard(content: String) {
        TransInit.getTrackerListener().click("AI翻译", "复制")
        // An empty message is not copied and only shows the empty-content toast; the click is
        // tracked either way.
        if (content.isEmpty()) {
            ToastUtils.showNormal(holder.activity.getString(R.string.tips_empty_content))
        } else {
            val cmb = holder.activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // The clip label is fixed as "text", and only the content itself varies.
            cmb.setPrimaryClip(ClipData.newPlainText("text", content))
            ToastUtils.showNormal(R.string.copy_success)
        }
    }
}
