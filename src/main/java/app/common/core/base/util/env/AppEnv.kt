package app.common.core.base.util.env

import app.service.error.ContextProvider
import java.io.File

/**
 * Where the app keeps its own files at run time.
 */
object AppEnv {
    /** The app's private files folder, ending with a separator. */
    val filesDirectory: String
        get() = ContextProvider.getContext().filesDir.absolutePath + File.separator
}
