/*
 * Copies a file shared or opened into the app into the imports directory, then passes the copy's
 * path to subclasses through openFile. onCreate first resolves the incoming Uri. Once storage
 * permission is granted, it derives a bare file name, checks the extension and confirms the
 * destination stays inside the imports directory. It then copies the file on the IO dispatcher.
 * Each failure shows a toast and finishes the activity.
 */
package com.elretra.cameratranslator.ui.activity.receive

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import androidx.documentfile.provider.DocumentFile
import androidx.lifecycle.lifecycleScope
import app.util.getPathFromUri
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.utils.FileUtils
import com.elretra.cameratranslator.utils.PermissionHelper
import com.elretra.cameratranslator.utils.QuickToast
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
abstract class BaseReceiveActivity : Hilt_BaseReceiveActivity() {

    @Inject
    lateinit var quickToast : QuickToast

    /**
     * Compared after lowercasing, so "PDF" matches "pdf"; any other extension ends the activity
     * with the unsupported-type message.
     */
    private val supportedExtensions = arrayOf(
        "txt",
        "pdf", "doc", "docx",
        "xls", "xlsx",
        "ppt", "pptx",
        "mp3", "wav", "m4a", "amr", "wma", "ogg", "aac", "flac"
    )


    /**
     * Tries EXTRA_STREAM, then the intent data, then the first clipData item, so only one file is
     * taken even when several are shared.
     */
    private val receiverUri: Uri? by lazy {
        intent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)
            ?: intent.data
            ?: (if (intent.clipData != null) intent.clipData?.getItemAt(0)?.uri else null)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Checked before the permission request, which is what keeps the later !! uses from
        // failing.
        if (receiverUri == null) {
            quickToast.showMessage(getString(R.string.open_failed))
            finish()
            return
        }

        PermissionHelper.requestStoragePermission(this, {
            lifecycleScope.launch {
                val uri = receiverUri!!
                val doc = DocumentFile.fromSingleUri(this@BaseReceiveActivity, uri)
                var fileName = doc?.name ?: ""

                // Fall back to the file path when the provider reports no display name
                if (TextUtils.isEmpty(fileName)) {
                    val path = this@BaseReceiveActivity.getPathFromUri(receiverUri)
                    if (!TextUtils.isEmpty(path)) {
                        fileName = FileUtils.getFileNameFromPath(path)
                    }
                }

                // Keeps only the last path segment, so "a/b.txt" becomes "b.txt".
                fileName = File(fileName).name

                if (TextUtils.isEmpty(fileName) || fileName == "." || fileName == "..") {
                    quickToast.showMessage(getString(R.string.open_failed))
                    finish()
                    return@launch
                }

                val fileExt = FileUtils.getExtension(fileName)
                if (!supportedExtensions.contains(fileExt.lowercase())) {
                    quickToast.showMessage(getString(R.string.not_support_import_type))
                    finish()
                    return@launch
                }

                val importsDirectory = FileUtils.getImportsDirectory()
                val destinationFile = File(importsDirectory, fileName)
                // Canonical paths resolve ".." and links, so a name landing outside the imports
                // directory is rejected; the trailing separator stops a sibling folder sharing the
                // prefix from passing.
                if (!destinationFile.canonicalPath.startsWith(importsDirectory.canonicalPath + File.separator)) {
                    quickToast.showMessage(getString(R.string.open_failed))
                    finish()
                    return@launch
                }
                val destinationPath = importsDirectory.absolutePath + File.separator + fileName
                withContext(Dispatchers.IO) {
                    FileUtils.copyUriToFile(this@BaseReceiveActivity, receiverUri!!, destinationPath)
                }

                // Success is judged only by the file existing after the copy.
                if (FileUtils.isFileExists(destinationPath)) {
                    openFile(destinationPath)
                } else {
                    quickToast.showMessage(getString(R.string.open_failed))
                    finish()
                }
            }

        }, {
            quickToast.showMessage(getString(R.string.no_read_and_write_permission))
            finish()
        })
    }

    /**
     * Runs on the main thread with the copy's absolute path; the default does nothing and leaves
     * the activity open.
     */
    open fun openFile(path: String) {}
}
