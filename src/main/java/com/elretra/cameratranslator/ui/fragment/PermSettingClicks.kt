package com.elretra.cameratranslator.ui.fragment

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import app.translator.main.ui.fragment.PermissionSettingFragment

/** The permission page's rows: each opens the system page where its permission is granted. */
private fun PermissionSettingFragment.openAppSettings() {
    val activity = requireBetterActivity()
    activity.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null)))
}

/** Camera row. */
class PermSettingClick1(val fragment: PermissionSettingFragment) : () -> Unit {
    override fun invoke() = fragment.openAppSettings()
}

/** Storage row. */
class PermSettingClick2(val fragment: PermissionSettingFragment) : () -> Unit {
    override fun invoke() = fragment.openAppSettings()
}

/** All-files access row (Android 11 and later; the row is disabled below). */
class PermSettingClick3(val fragment: PermissionSettingFragment) : () -> Unit {
    override fun invoke() {
        val activity = fragment.requireBetterActivity()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            activity.startActivity(Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, Uri.fromParts("package", activity.packageName, null)))
        }
    }
}

/** Microphone row. */
class PermSettingClick4(val fragment: PermissionSettingFragment) : () -> Unit {
    override fun invoke() = fragment.openAppSettings()
}

/** Back. */
class PermSettingClick5(val fragment: PermissionSettingFragment) : () -> Unit {
    override fun invoke() = fragment.requireBetterActivity().finish()
}
