/*
 * Queries MediaStore for external JPEG and PNG images, newest first by DATE_ADDED. It returns the
 * file path held in the DATA column of the first row.
 */
package com.elretra.cameratranslator.ui.activity

import android.content.Context
import android.database.Cursor
import android.provider.MediaStore

suspend fun getFirstImageFromGallery(context: Context): String? {
    val projection = arrayOf(MediaStore.Images.Media.DATA)
    val queryUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
    val selection = "mime_type = ? OR mime_type = ?"
    val selectionArgs = arrayOf("image/jpeg", "image/png")
    val sortOrder = MediaStore.Images.Media.DATE_ADDED + " DESC"

    val contentResolver = context.contentResolver
    val cursor: Cursor? = contentResolver.query(
        queryUri,
        projection,
        selection,
        selectionArgs,
        sortOrder
    )

    // use closes the cursor on every exit, including the early return. A null cursor or an empty
    // result falls through to null.
    cursor?.use {
        if (it.moveToFirst()) {
            val columnIndex = it.getColumnIndex(MediaStore.Images.Media.DATA)
            return it.getString(columnIndex)
        }
    }
    return null
}
