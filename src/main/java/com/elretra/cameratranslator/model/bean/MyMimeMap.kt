/*
 * Maps a file extension, written in lower case with its dot, to its MIME type. Lookups must use
 * that exact form: ".PDF" or "pdf" find nothing. getMimeMap returns the same mutable HashMap on
 * every call, so a put or remove by one caller changes what all later callers see.
 */
package com.elretra.cameratranslator.model.bean

/**
 * MIME types of the file extensions the app opens or shares, keyed by the lower-case extension with its dot.
 */
object MyMimeMap {
    /**
     * Built on first use; Kotlin's default lazy builds it only once, even when threads race.
     */
    private val map: HashMap<String, String> by lazy {
        // Some extensions share a type: .jpg and .jpeg, and .html and .htm.
        hashMapOf(
            ".pdf" to "application/pdf",
            ".doc" to "application/msword",
            ".docx" to "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
            ".xls" to "application/vnd.ms-excel",
            ".xlsx" to "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
            ".ppt" to "application/vnd.ms-powerpoint",
            ".pptx" to "application/vnd.openxmlformats-officedocument.presentationml.presentation",
            ".txt" to "text/plain",
            ".jpg" to "image/jpeg",
            ".jpeg" to "image/jpeg",
            ".png" to "image/png",
            ".gif" to "image/gif",
            ".bmp" to "image/bmp",
            ".webp" to "image/webp",
            ".mp3" to "audio/mpeg",
            ".wav" to "audio/x-wav",
            ".mp4" to "video/mp4",
            ".zip" to "application/zip",
            ".html" to "text/html",
            ".htm" to "text/html"
        )
    }

    fun getMimeMap(): HashMap<String, String> = map
}
