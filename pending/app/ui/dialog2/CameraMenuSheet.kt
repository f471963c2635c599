package app.ui.dialog2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import app.analytics.EventTracker
import app.prefs.AppSettings
import app.ui.binding2.ClickableBinding
import app.ui.dialog.BaseBindingDialog
import com.elretra.cameratranslator.R
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class CameraMenuSheet(context: Context) :
    BaseBindingDialog<ClickableBinding>(
        context,LayoutInflater.from(context).inflate(R.layout.sheet_camera_menu,null),false),
    View.OnClickListener {
    var onPhotoClick: (() -> Unit)? = null

    init {
        dataBinding.click = this
    }

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        when (v) {
            dataBinding.takePhotoButton -> {
                // Demo mode is switched on before onPhotoClick runs, so the callback already sees
                // it.
                dismissDialog()
                AppSettings.setDemoMode(true)
                onPhotoClick?.invoke()
                EventTracker.track("拍照", "拍图识字", textSub = "用演示文件识别看看")
            }
            dataBinding.demoButton -> {
                // Closing the demo clears both the demo file flag and demo mode.
                AppSettings.run {
                    setDemoFile(false)
                    setDemoMode(false)
                }
                dismissDialog()
                EventTracker.track("拍照", "拍图识字", textSub = "关闭演示文件")
            }
        }
        // This runs for every click, including views that match no branch.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
