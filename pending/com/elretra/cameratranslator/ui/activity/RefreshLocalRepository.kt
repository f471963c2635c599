/*
 * Suspends while the app's shared local repository refreshes, passing true.
 */
package com.elretra.cameratranslator.ui.activity

import com.elretra.cameratranslator.RecognizeApp

suspend fun refreshLocalRepository() {
    RecognizeApp.getInstance().mLocalRepository.refresh(true)
}
