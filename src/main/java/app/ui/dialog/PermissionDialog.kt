package app.ui.dialog

import android.Manifest
import android.app.Activity
import android.app.AlertDialog

/**
 * Tells the user which permissions the next step needs and why, before the system asks. "去授权"
 * runs [enter]; closing the dialog any other way runs [dismiss]. With [reject] the dialog says the
 * permissions were refused before and have to be granted in the system settings.
 */
class PermissionDialog(
    private val activity: Activity,
    private val permissions: Array<String>,
    private val reject: Boolean = false,
    private val enter: () -> Unit,
    private val dismiss: (() -> Unit)? = null,
) {
    private var entered = false

    fun show() {
        val names = permissions.map { describe(it) }.distinct().joinToString("、")
        val message = if (reject) {
            "您已拒绝${names}权限，请在系统设置中开启后再使用该功能"
        } else {
            "该功能需要${names}权限，请允许后继续使用"
        }
        AlertDialog.Builder(activity)
            .setTitle("权限申请")
            .setMessage(message)
            .setPositiveButton("去授权") { _, _ ->
                entered = true
                enter()
            }
            .setNegativeButton("取消", null)
            .setOnDismissListener {
                if (!entered) dismiss?.invoke()
            }
            .show()
    }

    companion object {
        /** The user-facing name of [permission]. */
        @JvmStatic
        fun describe(permission: String): String = when (permission) {
            Manifest.permission.CAMERA -> "相机"
            Manifest.permission.RECORD_AUDIO -> "麦克风"
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE -> "存储"
            else -> permission.substringAfterLast('.')
        }
    }
}
