package com.elretra.frame.base

import android.content.Intent
import androidx.activity.result.ActivityResult

/**
 * The launcher stays null until BaseActivity.onCreate registers it. onResult does nothing until
 * replaced.
 */
class ActivityResultLauncher {
    var launcher: androidx.activity.result.ActivityResultLauncher<Intent>? = null
    var onResult: (ActivityResult) -> Unit = {}
}
