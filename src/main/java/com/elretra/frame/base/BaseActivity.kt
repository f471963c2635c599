/*
 * Base activity that pins the font scale to 1 and connects an ActivityResultLauncher holder to the
 * AndroidX result API. The holder's launcher is registered in onCreate, so launch calls made
 * before then start nothing. A main-looper Handler is also kept, and its pending work is dropped
 * in onDestroy.
 */
package com.elretra.frame.base

import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import app.ui.base.LauncherCallback

open class BaseActivity : AppCompatActivity() {
    var activityResultLauncher = ActivityResultLauncher()
    var handler = Handler(Looper.getMainLooper())

    /**
     * Checked on every call. When fontScale is not 1, only the font scale is reset to 1; the
     * rest of the configuration is kept.
     */
    override fun getResources(): Resources {
        val resources = super.getResources()
        val config = resources.configuration
        // 忽略系统字体缩放
        if (config.fontScale != 1f) {
            val newConfig = Configuration(config)
            newConfig.fontScale = 1f // 仅重置字体缩放
            // updateConfiguration changes the shared Resources in place. The next call then sees
            // fontScale 1 and skips this branch; a system scale of 1.3, for example, is rendered
            // as 1.0.
            resources.updateConfiguration(newConfig, resources.displayMetrics)
        }
        return resources
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityResultLauncher.apply {
            Log.d("ActivityResultLauncher", "onActivityCreate() called1")
            // Registration must happen before the activity is STARTED, which onCreate satisfies.
            // Inside apply, this is the holder, and that holder is what LauncherCallback receives.
            launcher =
                registerForActivityResult(
                    ActivityResultContracts.StartActivityForResult(),
                    LauncherCallback(this)
                )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // A null token removes every pending callback and message on this handler.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onResume() {
        super.onResume()
    }
}
