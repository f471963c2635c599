/*
 * Camera result callback that posts each outcome to the fragment's handler. An error only reloads
 * the controls, and a success also passes on the photo path, ignoring its Uri.
 */
package com.elretra.cameratranslator.ui.fragment

import android.net.Uri
import com.elretra.album.camerax.ResultCallback

class PhotoResultListener(val fragment: MainFunctionFragment) : ResultCallback {
    override fun onError(e: Exception) {
        fragment.handler.post(ReloadRunnable(this))
    }

    override fun onSuccess(photoPath: String, photoUri: Uri) {
        fragment.handler.post(PhotoReadyRunnable(this, photoPath))
    }
}
