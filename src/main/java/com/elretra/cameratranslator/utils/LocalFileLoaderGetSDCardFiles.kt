/*
 * Queries the MediaStore files table for the requested category and maps each row to a FileInfo.
 * The selection filters on nonzero size, or on media type for audio, and adds an OR of path-suffix
 * matches per extension. Rows come newest first. When a row lacks a path or size, the file system
 * supplies it.
 */
package com.elretra.cameratranslator.utils

import android.content.ContentUris
import android.provider.MediaStore
import android.text.TextUtils
import androidx.core.content.ContentResolverCompat
import app.service.error.ContextProvider
import app.util.getPathFromUri
import java.io.File

internal fun LocalFileLoader.getSDCardFiles(
    category: LocalFileLoader.CategoryFormat
): List<LocalFileLoader.FileInfo> {
    val extensions = category.format.toList()
    // Audio filters by MediaStore media type 2. All other categories filter by size instead.
    val mediaType = if (category === LocalFileLoader.CategoryFormat.AUDIO) 2 else 0
    val selection = StringBuilder()
    // 剔除大小为0的文件
    if (mediaType == 0) {
        val sizeColumn = "_size"
        selection.append(sizeColumn)
        selection.append(" > ").append(0)
    } else {
        selection.append(MediaStore.Files.FileColumns.MEDIA_TYPE).append("=").append(mediaType)
    }
    // Example: extensions [pdf, doc] give "_size > 0 AND (_data LIKE '%pdf' OR _data LIKE
    // '%doc')". An empty list adds no suffix clause.
    if (extensions.isNotEmpty()) {
        selection.append(" AND (")
        for (i in extensions.indices) {
            selection.append(MediaStore.Files.FileColumns.DATA).append(" LIKE '%").append(extensions[i]).append("'")
            if (i < extensions.size - 1) {
                selection.append(" OR ")
            }
        }
        selection.append(")")
    } // 遍历所有以后缀结尾的文件

    // The non-null assertion throws if the resolver returns no cursor.
    val cursor = ContentResolverCompat.query(
        ContextProvider.getContext().contentResolver,
        LocalFileLoader.filesUri,
        LocalFileLoader.projection,
        selection.toString(),
        null,
        "date_modified DESC",
        null as android.os.CancellationSignal?
    )!!
    val files = arrayListOf<LocalFileLoader.FileInfo>()
    val external = MediaStore.Files.getContentUri("external")
    // The finally block closes the cursor even when mapping a row throws.
    try {
    while (cursor.moveToNext()) {
        val item = LocalFileLoader.FileInfo()
        val title = cursor.getString(cursor.getColumnIndex(MediaStore.Files.FileColumns.TITLE))
        item.setName(title)
        item.uri = ContentUris.withAppendedId(
            external, cursor.getLong(cursor.getColumnIndex(MediaStore.Files.FileColumns._ID))
        )
        var path = cursor.getString(cursor.getColumnIndex(MediaStore.Files.FileColumns.DATA))
        // An empty DATA column falls back to resolving a path from the content URI.
        if (TextUtils.isEmpty(path)) {
            path = ContextProvider.getContext().getPathFromUri(item.uri)
        }
        item.path = path
        item.size = cursor.getLong(cursor.getColumnIndex(MediaStore.Files.FileColumns.SIZE))
        val modifyTime: Long
        // A stored size of 0 makes the code read the length and modification time from the file.
        // Otherwise DATE_MODIFIED is in seconds and is scaled to milliseconds, so 5 becomes 5000.
        if (item.size == 0L) {
            val file = File(path)
            item.size = file.length()
            modifyTime = file.lastModified()
        } else {
            modifyTime =
                cursor.getLong(cursor.getColumnIndex(MediaStore.Files.FileColumns.DATE_MODIFIED)) * 1000
        }
        item.dateTime = DateUtils.formatYmdnm(modifyTime)
        item.sizeText = FileUtils.formatFileSize(item.size)
        item.dateYmd = DateUtils.formatYmd(modifyTime)
        item.modifiedTime = modifyTime
        item.extension = FileUtils.getExtension(item.path)
        // The path's file name, including its extension, replaces the TITLE-based name set above.
        item.setName(File(path).name)
        item.mimeType =
            cursor.getString(cursor.getColumnIndex(MediaStore.Files.FileColumns.MIME_TYPE))
        files.add(item)
    }
    } finally {
        cursor.close()
    }
    return files
} // 获取SD卡文件
