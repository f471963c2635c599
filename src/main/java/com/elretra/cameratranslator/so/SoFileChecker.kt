/*
 * Checks that every named native library exists, looking first in FileUtils.getLibSoPath() and
 * then in the app's nativeLibraryDir. It returns false at the first name found in neither place,
 * and true for an empty list.
 */
package com.elretra.cameratranslator.so

import app.service.error.ContextProvider
import com.elretra.cameratranslator.utils.FileUtils
import java.io.File

object SoFileChecker {

    @JvmField
    var isInitialized = false

    @JvmStatic
    fun hasAllSoFiles(vararg soName: String): Boolean {
        for (name in soName) {
            var f = File(FileUtils.getLibSoPath(), name)
            if (!f.exists()) {
                val appContext = ContextProvider.getContext()
                val soPath = appContext.applicationInfo.nativeLibraryDir
                f = File(soPath, name)
            }
            if (!f.exists()) return false
        }
        return true
    }
}
