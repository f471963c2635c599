package app.translate.listener

import app.tts.download.CancelCallback
import com.hd.trans.ui.activity.PictureTransResultActivity

/** The loading dialog's cancel word: stops the photo translation that is waited for. */
class LoadingCancelCallback(private val activity: PictureTransResultActivity) : CancelCallback {
    override fun onCancel() {
        activity.cancelTasks()
    }
}
