package app.ui.dialog2

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MarketingCampaignDialog {
    /**
     * 显示弹窗
     */
    fun showDialog() {
        MainScope().launch {
            delay(delayMillis)
            // After the delay, an IllegalStateException from dismiss is caught so the coroutine
            // completes.
            try {
                dismiss()
            } catch (e: IllegalStateException) {
                // a failed dismiss is ignored
                e.toString()
            }
        }
    }
}
