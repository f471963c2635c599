package app.common.util.device

import android.app.Activity
import android.view.WindowManager

/**
 * The keep-screen-on switch the OCR camera calls (written: it stood nowhere in the tree).
 */
object KeepScreenOn {
    /** Keeps the screen on while a page shows (true) or lets it sleep again (false). */
    fun setFlag(activity: Activity, keepScreenOn: Boolean) {
        if (keepScreenOn) activity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        else activity.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }
}
