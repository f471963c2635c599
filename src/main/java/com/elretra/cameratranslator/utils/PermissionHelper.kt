/*
 * Runs a callback once Android runtime permissions are held, asking for them through an
 * explanation dialog when they are not. Every request method builds a permission array and hands
 * it to requestPermissions. That method calls back at once if hasPermissions passes. Otherwise it
 * shows PermissionDialog; confirming the dialog adds a headless PermissionFragment2 that carries
 * the list and a PermissionSettingsCallback holding both outcomes. On Android 11 and later, the
 * storage and media requests can wrap the success callback so that all-files access is checked, or
 * asked for in system settings, only after the runtime permissions succeed.
 */
package com.elretra.cameratranslator.utils

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.Settings
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.commit
import app.main.core.analytics.PermissionSettingsCallback
import app.ui.dialog.PermissionDialog
import app.service.util.permission.PermissionEntry
import app.service.util.permission.PermissionFragment2
import app.service.util.permission.PermissionList
import com.elretra.frame.base.BaseActivity

object PermissionHelper {

    /** The request with only the granted action (no denied action, no all-files access). */
    fun requestStoragePermission(activity: AppCompatActivity, call: () -> Unit) = requestStoragePermission(activity, call, null)

    fun requestStoragePermission(
        activity: AppCompatActivity,
        call: () -> Unit,
        onDenied: (() -> Unit)? = null,
        isManageStorage: Boolean = false,
    ) {
        var tempCall = call
        // Below API 30, or when isManageStorage is false, the plain call is kept and no all-files
        // step happens.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && isManageStorage) {
            tempCall = appendManagerStorePermission(call, activity, onDenied)
        }
        val permissions = arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        requestPermissions(activity, permissions, tempCall, onDenied)
    }

    /**
     * @see Manifest.permission.CAMERA
     * @see Manifest.permission.READ_EXTERNAL_STORAGE
     * @see Manifest.permission.WRITE_EXTERNAL_STORAGE
     */
    fun requestMediaPermissions(
        activity: AppCompatActivity,
        call: () -> Unit,
        onDenied: (() -> Unit)? = null,
        isManageStorage: Boolean = false,
    ) {
        var tempCall = call
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && isManageStorage) {
            tempCall = appendManagerStorePermission(call, activity, onDenied)
        }
        val permissions = arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        requestPermissions(activity, permissions, tempCall, onDenied)
    }

    /**
     * Builds a new lambda and runs nothing yet. When it is invoked, it runs call directly if
     * all-files access is already held; otherwise it opens the settings screen and decides on
     * return.
     */
    private fun appendManagerStorePermission(
        call: () -> Unit,
        activity: AppCompatActivity,
        onDenied: (() -> Unit)?,
    ): () -> Unit = {
        if (Environment.isExternalStorageManager()) {
            call()
        } else {
            //require MANAGE_EXTERNAL_STORAGE
            val intent = Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
            // The package URI opens the settings screen on this app's own toggle rather than on
            // the list of all apps.
            intent.data = Uri.fromParts("package", activity.packageName, null)
            if (activity is BaseActivity) {
                activity.activityResultLauncher.launch(intent) {
                    // Checked again because the user can leave settings without turning the toggle
                    // on; in that case onDenied runs, if one was given.
                    if (Environment.isExternalStorageManager()) {
                        call()
                    } else {
                        onDenied?.invoke()
                    }
                }
            }
        }
    }

    fun requestPermissions(
        activity: AppCompatActivity,
        permissions: Array<String>,
        call: () -> Unit,
        onDenied: (() -> Unit)? = null,
    ) {
        // When everything is already granted, no UI appears and call runs synchronously on the
        // caller's thread.
        if (hasPermissions(activity, permissions)) {
            call()
        } else {
            // Confirming the dialog starts the real request; dismissing it is treated as a denial
            // by passing onDenied as dismiss.
            PermissionDialog(activity, permissions, reject = false, enter = {
                val startTime = System.currentTimeMillis()
                val permissionList = PermissionList() // 请求权限
                permissions.forEach {
                    permissionList.entries.add(PermissionEntry(it))
                }
                val callback = PermissionSettingsCallback(startTime, activity, onDenied, call)
                val fragment = PermissionFragment2().apply {
                    this.permissionList = permissionList
                    this.callback = callback
                }
                activity.supportFragmentManager.commit {
                    // Added without a container, as a UI-less fragment found by the tag
                    // "permission".
                    add(fragment, "permission")
                }
            }, dismiss = onDenied).show()
        }
    }

    /**
     * Explains why the microphone is needed, then asks for it; [call] runs once it is held.
     */
    fun showPermissionDescriptionDialog(activity: AppCompatActivity, call: () -> Unit) {
        // No onDenied is passed, so a refusal or a dismissed dialog triggers no callback.
        requestPermissions(activity, arrayOf(Manifest.permission.RECORD_AUDIO), call)
    }

    fun requestCameraPermission(
        activity: AppCompatActivity,
        call: () -> Unit,
        onDenied: (() -> Unit)? = null,
    ) {
        val permissions = arrayOf(Manifest.permission.CAMERA)
        requestPermissions(activity, permissions, call, onDenied)
    }

    /** Whether the camera may be opened (the AR measuring page asks before it starts AR). */
    @JvmStatic
    fun hasCameraPermission(activity: Activity): Boolean = hasPermissions(activity, arrayOf(Manifest.permission.CAMERA))

    fun hasStoragePermission(activity: Activity): Boolean {
        val permissions = arrayOf(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        return hasPermissions(activity, permissions)
    }

    /**
     * An empty array returns true. The loop stops at the first permission not granted; for
     * example, [CAMERA, RECORD_AUDIO] with only CAMERA granted returns false after the second
     * check.
     */
    fun hasPermissions(activity: Activity, permissions: Array<String>): Boolean {
        var r = true
        for (permission in permissions) {
            r = r && ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED
            if (!r) break
        }
        return r
    }

}
