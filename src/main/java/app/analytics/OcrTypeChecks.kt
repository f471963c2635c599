/*
 * Groups OCR types into two voice families, video and imported audio; isAnyVoice is true for a
 * type in either family.
 */
package app.analytics

import com.elretra.cameratranslator.model.bean.RCOcrType

object OcrTypeChecks {
    fun isVideoVoice(ocrType: RCOcrType): Boolean {
        return ocrType == RCOcrType.VideoVoice2Text || ocrType == RCOcrType.VideoVoiceTranslate
    }

    fun isImportAudio(ocrType: RCOcrType): Boolean {
        return ocrType == RCOcrType.ImportAudio2Translate || ocrType == RCOcrType.ImportAudio2Text
    }

    fun isAnyVoice(ocrType: RCOcrType): Boolean {
        return isVideoVoice(ocrType) || isImportAudio(ocrType)
    }
}
