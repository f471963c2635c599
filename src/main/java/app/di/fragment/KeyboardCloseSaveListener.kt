/*
 * Watches window layout changes to detect the soft keyboard closing. On close it saves the
 * audio-to-text edit field to the result's download file if the text differs from owner.filePath.
 * The owner's ready flag is set while the keyboard is open and cleared on the first close, so each
 * open-close cycle saves at most once.
 */
package app.di.fragment

import android.graphics.Rect
import android.text.TextUtils
import android.view.ViewTreeObserver
import com.elretra.cameratranslator.model.bean.RCOcrType
import com.elretra.cameratranslator.ui.fragment.TbsFragment
import app.ui.binding2.AudioVideoPlayerBinding
import app.common.utils.ui.DimenUtils as DisplayInfo

class KeyboardCloseSaveListener(
    private val owner: TbsFragment
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val r = Rect()
        val activityRoot = owner.mActivity.window

        activityRoot.decorView.getWindowVisibleDisplayFrame(r)
        val screenHeight = DisplayInfo.screenHeight
        // Example: a screen height of 2000 and a visible frame of 1200 give 800, read as open;
        // anything under 200 is read as closed.
        val keypadHeight = screenHeight - r.height()

        // Keyboard closed: save the edited text once if it changed
        if (keypadHeight < 200) {
            if (owner.ready) {
                owner.ready = false
                val ocrRecord = owner.record
                if (ocrRecord != null) {
                    val firstResult = ocrRecord.firstResult
                    if (firstResult != null && firstResult.ocrType === RCOcrType.ImportAudio2Text) {
                        if (firstResult.downloadFile != null) {
                            val binding = owner.mDataBinding as AudioVideoPlayerBinding
                            val editText = binding.editText
                            val txt = editText.text.toString()
                            // owner.filePath holds the last saved text, so unchanged text is not
                            // written again.
                            if (!TextUtils.equals(owner.filePath, txt)) {
                                owner.filePath = txt
                                owner.viewModel.saveStr2Txt(firstResult.downloadFile!!, txt)
                            }
                        }
                    }
                }
            }
        } else {
            owner.ready = true
        }
    }
}
