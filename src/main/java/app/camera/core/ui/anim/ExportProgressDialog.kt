/*
 * Drives a progress dialog from a single setProgress call. A value of zero or less closes it. A
 * positive value shows it if it is hidden and updates the bar. A value of 100 or more also
 * schedules a delayed close.
 */
package app.camera.core.ui.anim

import android.app.Activity
import android.view.LayoutInflater
import app.ui.binding2.ExportProgressBinding
import app.ui.dialog.BaseBindingDialog
import com.elretra.cameratranslator.R

class ExportProgressDialog(val activity: Activity) : BaseBindingDialog<ExportProgressBinding>(
    activity,
    LayoutInflater.from(activity).inflate(R.layout.dialog_export_pdf, null),
    false
) {


    fun setProgress(progress: Int) {
        // For example, setProgress(0) dismisses the dialog without touching the bar.
        if (progress <= 0) {

            dismiss()
            return
        }
        if (!isShowing) {
            show()
        }
        binding.progressBar.apply {
            setProgress(progress)
        }
        // Reaching 100 first draws the full bar and only then closes.
        if (progress >= 100) {
            binding.progressBar.postDelayed({
                //延时50毫秒再关闭弹窗
                try {
                    if (activity!=null && !activity.isFinishing)
                    dismiss()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }, 50)
        }
    }
}
