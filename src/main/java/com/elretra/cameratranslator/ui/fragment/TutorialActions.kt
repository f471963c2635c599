package com.elretra.cameratranslator.ui.fragment

import android.content.Intent
import android.net.Uri
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap
import androidx.lifecycle.lifecycleScope
import app.service.error.ContextProvider
import app.translator.main.ui.fragment.TutorialFragment
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.utils.FileUtils
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The tutorial's back arrow: the host activity's back handling. */
class BackClickListener(private val fragment: TutorialFragment) : () -> Unit {
    override fun invoke() = fragment.requireBetterActivity().onBackPressed()
}

/** The tutorial's button: the system file picker for the supported documents and audio; the pick returns as request 1. */
class ExportClickListener(private val fragment: TutorialFragment) : () -> Unit {
    override fun invoke() {
        val types = fragment.supportedExtensions
            .mapNotNull { MimeTypeMap.getSingleton().getMimeTypeFromExtension(it) }.distinct()
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
            .addCategory(Intent.CATEGORY_OPENABLE)
            .setType("*/*")
            .putExtra(Intent.EXTRA_MIME_TYPES, types.toTypedArray())
        fragment.startActivityForResult(intent, 1)
    }
}

/**
 * Storage granted: the picked file is copied into the imports folder under its own name, as a file
 * shared into the app is (`BaseReceiveActivity`); another type, a bad name or a failed copy is told.
 */
class SaveUriAction(private val fragment: TutorialFragment, private val uri: Uri) : () -> Unit {
    override fun invoke() {
        val context = fragment.requireContext()
        fragment.lifecycleScope.launch {
            val name = File(displayName(context) ?: "").name
            if (name.isEmpty() || name == "." || name == "..") {
                ContextProvider.showToast(R.string.image_save_failed)
                return@launch
            }
            if (!fragment.supportedExtensions.contains(FileUtils.getExtension(name).lowercase())) {
                ContextProvider.showToast(R.string.not_support_import_type)
                return@launch
            }
            val imports = FileUtils.getImportsDirectory()
            val destination = File(imports, name)
            withContext(Dispatchers.IO) { FileUtils.copyUriToFile(context, uri, destination.absolutePath) }
            ContextProvider.showToast(if (destination.exists()) R.string.import_file_saved else R.string.image_save_failed)
        }
    }

    private fun displayName(context: android.content.Context): String? =
        context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
            if (it.moveToFirst()) it.getString(0) else null
        } ?: uri.lastPathSegment
}

/** Storage refused: nothing is saved, and the user is told why. */
class SaveDeniedAction(private val fragment: TutorialFragment) : () -> Unit {
    override fun invoke() = ContextProvider.showToast(fragment.getString(R.string.no_read_and_write_permission))
}
