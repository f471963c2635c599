/*
 * Forwards a permission request's outcome to the caller's lambdas: grantedCallback when the
 * request is skipped, deniedCallback after a refusal. A permanent refusal that arrives within 500
 * ms of startTime first opens this app's system settings page.
 */
package app.main.core.analytics

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.appcompat.app.AppCompatActivity
import app.service.util.permission.PermissionOutcomeCallback

/** 权限请求回调 */
class PermissionSettingsCallback(
    val startTime: Long,
    val activity: AppCompatActivity,
    val deniedCallback: (() -> Unit)?,
    val grantedCallback: () -> Unit
) : PermissionOutcomeCallback() {

    /** Every permission asked for is held: the caller's work runs. */
    override fun onSkipped() {
        grantedCallback.invoke()
    }

    override fun onResult(permanentlyDenied: Boolean) {
        // 短时间内永久拒绝时，主动跳转设置
        if (permanentlyDenied && System.currentTimeMillis() - startTime < 500) {
            // Example: with startTime 1000 and the result at 1400, 400 < 500 and settings opens; a
            // result at 1600 does not open it.
            with(activity) {
                Intent().apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                    // Builds the URI "package:" plus this app's package name, which points the
                    // settings screen at this app's details page.
                    data = Uri.fromParts("package", packageName, null)
                    startActivity(this)
                }
            }
        }
        // Runs on every refusal, after any settings launch.
        deniedCallback?.invoke()
    }
}
