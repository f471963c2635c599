/*
 * Passes each activity result on to the launcher's onResult handler, after logging a debug line.
 */
package app.ui.base

import android.util.Log
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.elretra.frame.base.ActivityResultLauncher

class LauncherCallback(private val launcher: ActivityResultLauncher) :
    ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        Log.d("ActivityResultLauncher", "onActivityCreate() called2")
        launcher.onResult.invoke(result)
    }
}
