/*
 * Permission prompt dialog: it shows which requested permissions are still missing, with cancel
 * and settings buttons. Cancel calls onDenied and closes. The settings button closes the dialog;
 * when forever is set it calls onDenied and opens this app's system details screen, and otherwise
 * it runs call. The hint rows are set once, in init, from the grant state at construction, and
 * onShow sizes the window before showing it.
 */
package app.ui.dialog2

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.LayoutInflater
import android.view.WindowManager

import app.ui.binding2.TextPanelBinding2
import app.ui.common.util.CommonUtils
import app.ui.dialog.BaseBindingDialog
import app.util2.DimenUtils
import app.util2.ViewUtils

@SuppressLint("SetTextI18n")
class SetSignFragmentHiltBase(
    context: Context,
    var items: Array<String>,
    var forever: Boolean,
    var call: () -> Unit,
    var onDenied: (() -> Unit)?
) : BaseBindingDialog<TextPanelBinding2>(
    context,
    LayoutInflater.from(context).inflate(2131493031, null),
    false
) {

    init {
        binding!!.btnCancel.setOnClickListener {
            onDenied?.invoke()
            dismiss()
        }

        binding!!.btnSetting.setOnClickListener {
            dismiss()
            // onDenied is only invoked in the forever branch here; the other branch just runs
            // call.
            if (forever) {
                onDenied?.invoke()
                val intent = Intent()
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                // A package URI naming this app opens the settings screen on its own details page;
                // NEW_TASK lets a non-activity context start it.
                intent.data = Uri.fromParts("package", context.packageName, null)
                context.startActivity(intent)
            } else {
                call()
            }
        }

        // Rows start in a fixed state, with the info row shown and the three permission rows
        // hidden, so only denied ones reappear below.
        ViewUtils.setVisible(binding!!.infoPermissionSet, true)
        ViewUtils.setVisible(binding!!.savePermissionSet, false)
        ViewUtils.setVisible(binding!!.cameraPermissionSet, false)
        ViewUtils.setVisible(binding!!.maikefeng, false)
        binding!!.infoPermissionSet.text = "" + context.getString(2131821497)

        // Show the hint row of every requested permission that is not granted yet
        items?.forEach {
            val denied = !CommonUtils.isPermissionGranted(context, it)
            when (it) {
                Manifest.permission.CAMERA -> {
                    ViewUtils.setVisible(binding!!.cameraPermissionSet, denied)
                }
                Manifest.permission.WRITE_EXTERNAL_STORAGE -> {
                    ViewUtils.setVisible(binding!!.savePermissionSet, denied)
                }
                Manifest.permission.RECORD_AUDIO -> {
                    ViewUtils.setVisible(binding!!.maikefeng, denied)
                }
                else -> {}
            }
        }
    }

    override fun onShow() {
        // Returns quietly when there is no dialog, and does nothing if it is already showing.
        val dialog = dialog ?: return
        if (!dialog.isShowing) {
            // Width is the display width minus 40dp, e.g. 1080px minus 120px at 3x density gives
            // 960px; height wraps content.
            val dm = dialog.window?.windowManager?.defaultDisplay?.width
            if (dm != null) {
                dialog.window!!.setLayout(dm - DimenUtils.dp2px(40f), WindowManager.LayoutParams.WRAP_CONTENT)
            }
            dialog.show()
        }
    }
}
