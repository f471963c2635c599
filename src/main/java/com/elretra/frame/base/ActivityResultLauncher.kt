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

    /**
     * Starts [intent] for a result; [callback] (if any) receives it. Works once the owning
     * activity's onCreate has registered [launcher].
     */
    fun launch(intent: Intent, callback: ((ActivityResult) -> Unit)?) {
        onResult = callback ?: {}
        launcher?.launch(intent)
    }
}
