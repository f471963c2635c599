package com.elretra.cameratranslator.ui.fragment

import android.net.Uri
import app.main.callback.camera.KeyboardUtils

/**
 * Both callbacks post to fragment.handler, so UI updates run on its thread.
 */
class PhotoResultListener(val fragment: MainFunctionFragment) : KeyboardUtils {
    override fun onError(e: Exception) {
        fragment.handler.post(ReloadRunnable(this))
    }

    override fun onPhotoTaken(photoPath: String, photoUri: Uri) {
        fragment.handler.post(PhotoReadyRunnable(this, photoPath))
    }
}
