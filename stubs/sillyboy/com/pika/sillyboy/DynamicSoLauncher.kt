/*
 * Stand-in for SillyBoy's com.pika.sillyboy.DynamicSoLauncher (dynamic .so loading, not served):
 * keeps the downloaded-library folder and its filter, and loads an accepted library with System.load.
 */
package com.pika.sillyboy

import android.content.Context
import java.io.File

object DynamicSoLauncher {
    var soPath: String? = null
        private set
    private var filter: (String) -> Boolean = { true }

    fun initDynamicSoConfig(context: Context, path: String, filter: (String) -> Boolean) {
        soPath = path
        this.filter = filter
    }

    fun loadSoDynamically(file: File) {
        if (filter(file.name)) System.load(file.absolutePath)
    }
}
