package app.util

import android.content.Context
import android.net.Uri
import android.provider.MediaStore

/** The file path a content uri stands for, read from its DATA column ("" when it has none). */
fun Context.getPathFromUri(uri: Uri?): String {
    if (uri == null) return ""
    contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)?.use { cursor ->
        if (cursor.moveToFirst()) return cursor.getString(0) ?: ""
    }
    return ""
}
