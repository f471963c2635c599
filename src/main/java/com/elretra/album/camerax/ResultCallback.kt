package com.elretra.album.camerax

import android.net.Uri

/**
 * The camera page's capture result: the saved photo's path and uri, or the error.
 */
interface ResultCallback {
    fun onSuccess(photoPath: String, photoUri: Uri)

    fun onError(e: Exception)
}
