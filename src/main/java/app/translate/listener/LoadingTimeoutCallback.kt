package app.translate.listener

import com.hd.trans.ui.activity.PictureTransResultActivity

/**
 * Runs when the photo translation has not ended [timeoutMillis] after the loading dialog showed: the
 * waiting stops and the failure tips offer to translate again.
 */
class LoadingTimeoutCallback(private val activity: PictureTransResultActivity, val timeoutMillis: Long) : Runnable {
    override fun run() {
        activity.cancelTasks()
        activity.showFailureTips()
    }
}
