/*
 * Saves the activity's OCR record and result through the app's local repository; a null record or
 * result, or any failing insert, is only printed, not thrown.
 */
package com.elretra.cameratranslator.ui.activity

import com.elretra.cameratranslator.RecognizeApp

suspend fun FileTranslateDownloadCallback.saveOcrRecord() {
    val activity = owner.activity
    try {
        val record = activity.ocrRecord!!
        RecognizeApp.instance.mLocalRepository.insertOrUpdateRecord(
            record, true, true, activity.ocrResult!!
        )
    } catch (e : Exception) {
        println("insertOrUpdateRecord error: ${e.message}")
    }
}
