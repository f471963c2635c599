/*
 * Handles the capture-mode switch: it shows a toast naming the new mode, stores a fixed mode label
 * in the shared analytics holder, and reports a view event when a page helper exists.
 */
package app.camera.translator.ui.fragment

import app.analytics.AnalyticsPageHolder
import app.analytics.EventTracker
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.ui.fragment.MainFunctionFragment
import com.elretra.cameratranslator.ui.view.SpringSwitchButton

class MainModeListener(
    val fragment: MainFunctionFragment,
) : SpringSwitchButton.OnCheckedChangeListener {
    override fun onCheckedChanged(isSingle: Boolean) {
        // True picks the single-shot text and false picks the multi-shot text, and the same text
        // is reused as the event name.
        val resId = if (isSingle) R.string.capture_mode_single else R.string.more_mode
        val text = fragment.getString(resId)
        fragment.toast.showMessage(text)

        AnalyticsPageHolder.captureMode = if (isSingle) "单张拍摄" else "连续拍摄"
        // Only reported once the page helper is available
        fragment.pageHelper?.let {
            EventTracker.view(title = "拍照", name = text, aName = it.funcName)
        }
    }
}
