/*
 * Dialog inflated from the camera guide layout. Its two buttons reach the single onClick because
 * init sets the binding's click variable to this dialog. The photo button closes the sheet, turns
 * demo mode on and calls onPhotoClick. The other button clears the demo file and demo mode flags
 * and closes the sheet. onDismiss is relayed from onDismissed.
 */
package app.ui.dialog2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import app.analytics.EventTracker
import app.prefs.AppSettings
import app.ui.main.binding2.ClickableBinding
import com.elretra.cameratranslator.ui.fragment.demoButton
import com.elretra.cameratranslator.ui.fragment.takePhotoButton
import app.ui.dialog.BaseBindingDialog
import com.elretra.cameratranslator.R
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class CameraMenuSheet(context: Context) :
    BaseBindingDialog<ClickableBinding>(
        context,LayoutInflater.from(context).inflate(R.layout.dialog_camera_guide,null),false),
    View.OnClickListener {
    var onPhotoClick: (() -> Unit)? = null

    /** Told when the sheet closes (the camera's shutter controls come back). */
    var onDismiss: (() -> Unit)? = null

    override fun onDismissed() {
        onDismiss?.invoke()
    }

    init {
        dataBinding.setClick(this)
    }

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        when (v) {
            dataBinding.takePhotoButton -> {
                // dismiss runs before the settings change and onPhotoClick, so the sheet is
                // already closing when the caller reacts.
                dismiss()
                AppSettings.setDemoMode(true)
                onPhotoClick?.invoke()
                EventTracker.clickEvent("拍照", aName = "拍图识字", name = "用演示文件识别看看")
            }
            dataBinding.demoButton -> {
                AppSettings.run {
                    setDemoFile(false)
                    setDemoMode(false)
                }
                dismiss()
                EventTracker.clickEvent("拍照", aName = "拍图识字", name = "关闭演示文件")
            }
        }
        // This runs for every click, including views that match neither button.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
