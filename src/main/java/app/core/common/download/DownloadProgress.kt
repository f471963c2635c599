package app.core.common.download

import app.prefs.AppSettings
import app.service.error.ContextProvider
import com.elretra.cameratranslator.utils.FileUtils
import java.io.File

/**
 * Whether the native libraries the server lists for download (`AppSettings.soDownloadResp`) are all in
 * place, in the app's library folder or bundled with the app. `RouterUtils.toFunction` opens no tool
 * before they are.
 */
object DownloadProgress {
    @JvmStatic
    val ready: Boolean
        get() = AppSettings.soDownloadResp.soFiles.all { isPresent(it.soName) }

    /** The library folder is looked at first, then the app's own native library folder. */
    @JvmStatic
    fun isPresent(name: String): Boolean =
        File(FileUtils.getLibSoPath(), name).exists() ||
            File(ContextProvider.getContext().applicationInfo.nativeLibraryDir ?: "", name).exists()

    /** Whether a finished conversion opens its preview at once (the decryption page) rather than offering "open other". */
    @JvmStatic
    var openPreviewDirectly = false

    private var progressListener: ((Int) -> Unit)? = null

    /** The listener told of a document download's progress (-1 failed, 1..99, 100 done); the last one set is kept. */
    @JvmStatic
    fun setProgressListener(listener: (Int) -> Unit) {
        progressListener = listener
    }
}
