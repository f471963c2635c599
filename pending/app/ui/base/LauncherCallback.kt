package app.ui.base

import android.util.Log
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.elretra.frame.base.ActivityResultLauncher

class LauncherCallback<O>(private val launcher: ActivityResultLauncher) :
    ActivityResultCallback<Any> {
    override fun onActivityResult(result: Any) {
        // Any result that is not an ActivityResult throws ClassCastException. When onResult is
        // null, nothing is forwarded.
        result as ActivityResult
        Log.d("ActivityResultLauncher", "onActivityCreate() called2")
        launcher.onResult?.invoke(result)
    }
}
