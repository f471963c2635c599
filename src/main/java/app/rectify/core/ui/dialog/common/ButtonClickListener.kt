/*
 * Routes clicks from the three buttons by their index. Index 0 dismisses and then runs
 * onFirstClick, index 1 runs onSecondClick and then dismisses, and index 2 only dismisses.
 */
package app.rectify.core.ui.dialog.common

import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

/**
 * Description: ActionSheetDialog
 * <p>
 * ActionSheetDialog 按钮的点击事件
 */
class ButtonClickListener constructor(val type: Int, val owner: Any) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(view: View) {
        // A type outside 0..2 matches no branch, so nothing happens and no click is tracked.
        when (type) {
            0 -> {
                (owner as ActionSheetDialog).dismissDialog()
                (owner).onFirstClick?.invoke()
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
            1 -> {
                (owner as ActionSheetDialog).onSecondClick?.invoke()
                (owner).dismissDialog()
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
            2 -> {
                (owner as ActionSheetDialog).dismissDialog()
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        }
    }
}
