/*
 * Requests an image code bitmap from the repository and stores it in bitmapState on success.
 */
package com.elretra.cameratranslator.ui.viewmodel

import android.graphics.Bitmap

internal suspend fun LoginViewModel.loadImageCode() {
    request {
        userRepository.getImageCode()
    }.onSuccess { bitmap: Bitmap ->
        bitmapState.value = bitmap
    }
}
