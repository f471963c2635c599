package app.media.file.core.common.base.utils

import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import java.io.File

/** A media item's file path from its content uri (written: the album's import names it, no file holds it). */
object UriUtils {
    /**
     * The path the media store keeps for [uri]; where it keeps none, the content is copied into the
     * app's cache as `media_<mediaId>` and that copy's path is returned.
     */
    fun getFilePath(context: Context, uri: Uri?, mediaId: Long): String {
        if (uri == null) return ""
        if (uri.scheme == "file") return uri.path ?: ""
        context.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)?.use {
            if (it.moveToFirst()) it.getString(0)?.takeIf { path -> path.isNotEmpty() }?.let { path -> return path }
        }
        val copy = File(context.cacheDir, "media_$mediaId")
        context.contentResolver.openInputStream(uri)?.use { input -> copy.outputStream().use { input.copyTo(it) } }
        return copy.path
    }
}
