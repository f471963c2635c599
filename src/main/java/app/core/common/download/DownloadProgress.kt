package app.core.common.download

import app.prefs.AppSettings
import app.service.error.ContextProvider
import com.elretra.cameratranslator.so.bean.SoFile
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
        get() = listed.all { isPresent(it.soName) }

    /** The listed libraries; an answer without a list (an error answer, which the start keeps as it came) lists none. */
    @JvmStatic
    val listed: List<SoFile>
        get() {
            val files: List<SoFile>? = AppSettings.soDownloadResp.soFiles
            return files.orEmpty()
        }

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
