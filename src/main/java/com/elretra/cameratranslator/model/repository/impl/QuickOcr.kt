/*
 * Builds a quick OCR request from a recognition type, layout and file, and forwards it to
 * localCache.quickOcr. It derives a position mode from the recognition type and a layout flag from
 * the vertical-text setting, and attaches a user token only for VIP users who have one.
 */
package com.elretra.cameratranslator.model.repository.impl

import app.prefs.AppSettings
import com.elretra.cameratranslator.model.bean.RCLangType
import com.elretra.cameratranslator.model.bean.RCOcrBean
import com.elretra.cameratranslator.model.bean.RCOcrType
import java.io.File
import okhttp3.RequestBody

suspend fun OcrRepositoryImpl.quickocr(
    ocrtype: RCOcrType,
    isVerticalWords: Boolean,
    langtype: RCLangType,
    file: File,
    isoutfile: Int,
    body: RequestBody,
): RCOcrBean {
    // Image-based recognition types use split mode 2, all others 0
    val type = if (ocrtype == RCOcrType.CameraWords ||
        ocrtype == RCOcrType.ImportImageOcr ||
        ocrtype == RCOcrType.HandWriteOcr ||
        ocrtype == RCOcrType.CameraScan ||
        ocrtype == RCOcrType.CameraTranslate ||
        ocrtype == RCOcrType.PhotosRead
    ) {
        2
    } else {
        0
    }
    // A null or empty ocr string on the type falls back to "ocr", which is sent as the ocrtype
    // parameter.
    val name = ocrtype.ocr.takeIf { it.isNullOrEmpty().not() } ?: "ocr"
    // Sent as verticallayout: 1 for vertical text, 0 otherwise.
    val sub = if (isVerticalWords) 1 else 0

    // isparagraph is fixed at 2 on every call, while the mode chosen above is sent as isposition.
    return localCache.quickOcr(
        ocrtype = name,
        langtype = langtype.value,
        filename = file.name,
        isoutfile = isoutfile,
        isparagraph = 2,
        isposition = type,
        verticallayout = sub,
        none = "none",
        // Only VIP users with a token send it along
        usertoken = AppSettings.currentUser.takeIf { it.isVip() }?.usertoken?.takeIf { it.isNotEmpty() },
        file = body
    )
}
