package com.hd.rectificationlib.util

import android.app.Activity
import android.content.pm.PackageManager
import android.widget.Toast

/** The profile module's permission results. */
object PermissionUtils {

    /**
     * Results the activity hands on after its own handling: a refused permission is told to the
     * user. The storage request of the avatar goes through PermissionHelper, which gets its own
     * results; this only sees what is asked through the activity.
     */
    fun onRequestPermissionsResult(activity: Activity, requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        val refused = grantResults.indices.any { grantResults[it] != PackageManager.PERMISSION_GRANTED && it < permissions.size }
        if (refused) {
            Toast.makeText(activity, "权限被拒绝", Toast.LENGTH_SHORT).show()
        }
    }
}
