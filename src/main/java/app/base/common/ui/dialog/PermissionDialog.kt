package app.base.common.ui.dialog

import android.app.Activity
import android.content.pm.PackageManager
import androidx.appcompat.app.AlertDialog

/**
 * Tells the user why the permissions are needed before the system asks. Confirming runs [enter];
 * cancelling runs [dismiss]. With [reject] the permissions were refused before, and the dialog says
 * so.
 */
class PermissionDialog(
    private val activity: Activity,
    private val permissions: Array<String>,
    private val reject: Boolean = false,
    private val enter: () -> Unit,
    private val dismiss: (() -> Unit)? = null,
) {
    fun show(): AlertDialog {
        val names = permissions.distinct().joinToString("\n") { label(it) }
        val message = if (reject) "以下权限已被拒绝，请在设置中开启：\n$names" else "需要以下权限：\n$names"
        return AlertDialog.Builder(activity)
            .setTitle("权限申请")
            .setMessage(message)
            .setPositiveButton("确定") { _, _ -> enter() }
            .setNegativeButton("取消") { _, _ -> dismiss?.invoke() }
            .setOnCancelListener { dismiss?.invoke() }
            .show()
    }

    private fun label(permission: String): String {
        val pm = activity.packageManager
        return try {
            pm.getPermissionInfo(permission, 0).loadLabel(pm).toString()
        } catch (e: PackageManager.NameNotFoundException) {
            permission.substringAfterLast('.')
        }
    }
}
