/*
 * Resolves a shareable file path for an OCR record and passes it to the callback. It first loads
 * the record's OCR results from the repository onto the bean. It then branches on the ordinal of
 * the record's type. Some branches reuse a downloaded file or a stored PDF path, some write text
 * into a new .txt share file, and some build a PDF from images. The callback gets at most one path
 * per call, and on some failures a message is shown and the function returns without calling it.
 */
package com.elretra.cameratranslator.ui.viewmodel

import android.text.TextUtils
import app.service.error.ContextProvider
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.model.bean.RCOcrRecordBean
import com.elretra.cameratranslator.model.bean.RCOcrType
import com.elretra.cameratranslator.model.bean.RCShareType
import com.elretra.cameratranslator.model.local.LocalPicToPDF
import com.elretra.cameratranslator.utils.FileUtils
import java.io.File
import java.util.Locale

internal suspend fun RecordViewModel.shareFileContent(
    ocrRecordBean: RCOcrRecordBean,
    block: (String) -> Unit
) {
    // The results are assigned onto the bean before branching because later branches read
    // ocrResult and firstResult from the bean. Only the ordinal-15 branch uses the local value
    // directly.
    val ocrResult = repository.getOcrResult(ocrRecordBean.id)
    ocrRecordBean.ocrResult = ocrResult
    // Branches are keyed by RCOcrType ordinals
    when (ocrRecordBean.ocrType.ordinal) {
        0, 1, 12, 13, 14, 23, 24, 25, 35, 36, 37, 38, 39, 53, 54, 55, 56,
        63, 64, 65, 66, 68, 104, 105, 106, 107, 108 -> {
            val downloadFile = ocrRecordBean.firstResult?.downloadFile
            // A null or empty download path shows a failure message and skips the callback.
            if (TextUtils.isEmpty(downloadFile)) {
                showMessageRes(R.string.download_failed)
                return
            }
            downloadFile?.let { block.invoke(it) }
        }

        2, 50, 51, 84, 85, 86, 87, 91, 92, 93, 94, 95, 96, 97, 98, 99, 100, 101, 102, 103 -> {
            val builder = StringBuilder()
            // The text of every result is concatenated with no separator, so results with content
            // "ab" and "cd" produce "abcd".
            ocrRecordBean.ocrResult.forEach {
                builder.append(it.getTextContent())
            }
            val file = FileUtils.createShareFilePath(
                ".txt",
                ocrRecordBean.recordName
            )
            FileUtils.write(File(file), builder.toString(), false)
            block.invoke(file)
        }

        3, 58, 59, 60, 61, 62 -> {
            val paths = mutableListOf<String>()
            ocrRecordBean.ocrResult.forEach {
                paths.add(it.displayImage)
            }
            // For CameraScan, a stored PDF path is reused directly. Every other type in this
            // branch always regenerates the PDF through picToPDF.
            if (RCOcrType.CameraScan == ocrRecordBean.ocrType) {
                if (TextUtils.isEmpty(ocrRecordBean.pdfConfig.pdfPath)) {
                    picToPDF(ocrRecordBean, block)
                } else {
                    block.invoke(ocrRecordBean.pdfConfig.pdfPath)
                    return
                }
            } else {
                picToPDF(ocrRecordBean, block)
            }
        }

        4, 5, 6, 7, 8, 9, 10 -> {
            // The stored PDF is reused only if its path is non-empty and the file still exists on
            // disk. Otherwise a PDF is rebuilt from a single A4 image.
            if (TextUtils.isEmpty(ocrRecordBean.pdfConfig.pdfPath) || !File(ocrRecordBean.pdfConfig.pdfPath).exists()
            ) {
                var pdfPath: String
                var record = ocrRecordBean
                var image = record.a4Image.imagePath
                // When the A4 image is missing, createA4 renders one from the OCR results. If it
                // returns null, the original bean is used instead.
                if (TextUtils.isEmpty(image) || !File(image).exists()
                ) {
                    record = createA4(ocrRecordBean.ocrResult, ocrRecordBean) ?: ocrRecordBean
                    image = ocrRecordBean.a4Image.imagePath
                }
                val listOf = arrayListOf(image)
                pdfPath = LocalPicToPDF.imagePathList2Pdf(
                    record.pdfConfig, listOf, record.recordName
                )
                // The new path is stored on the record and persisted through updateRecord, so the
                // next share of this record takes the else branch without rebuilding.
                record .pdfConfig.pdfPath= pdfPath
                repository.updateRecord(record)
                block.invoke(pdfPath)
            } else {
                block.invoke(ocrRecordBean.pdfConfig.pdfPath)
            }

        }


        11, 111 -> {

            val fileName = FileUtils.createShareFilePath(
                ".txt",
                ocrRecordBean.recordName
            )
            val source = ocrRecordBean.firstResult!!
            // Without a translation there is nothing to share. A message naming camera or text
            // translation, chosen by ocrType, is shown and the callback is skipped.
            if (TextUtils.isEmpty(source.translateContent)) {
                val string = if (ocrRecordBean.ocrType == RCOcrType.CameraTranslate) {
                    ContextProvider.context.resources.getString(R.string.camera_translate)
                } else {
                    ContextProvider.context.resources.getString(R.string.text_translate)
                }

                val value = ContextProvider.context.resources.getString(R.string.tips_no_trans_txt)
                val text = String.format(value, string )
                if (!TextUtils.isEmpty(text)) {
                    showMessage(text)
                }
                return
            }
            val original = ocrRecordBean.firstResult
            if (original != null) {
                // The file holds a fixed header, the recognized text, a blank line with a second
                // label, and then the translated text.
                val writeString=
                    (
                            if ("vivo"==android.os.Build.BRAND.lowercase(Locale.ROOT))
                                ("""分享@翻译相机 的翻译挺准的。
原文：
""")
                            else
                                ("""分享@翻译相机 的翻译挺准的。
原文：
""")
                )+
                            original.getTextContent()+
                            ("""

译文：
"""
                    )+
                            original.translateContent
                val file = File(fileName)
                FileUtils.write(file,  writeString, false)
            }
            block.invoke(fileName)
        }

        15 -> {
            // A PDF is generated from the freshly loaded ocrResult list only when no path is
            // stored. Unlike the 4–10 branch, the generated path is not written back to the record
            // here.
            if (TextUtils.isEmpty(ocrRecordBean.pdfConfig.pdfPath)) {
                val pdfPath = LocalPicToPDF.ocrResultList2Pdf(
                    ocrResult, ocrRecordBean.pdfConfig, ocrRecordBean.recordName
                )
                block.invoke(pdfPath)
            } else {
                block.invoke(ocrRecordBean.pdfConfig.pdfPath)
            }
        }

        49, 70, 71, 72, 73, 74, 75, 76, 77, 78, 79, 80, 81, 82 -> {

            val fileName = FileUtils.createShareFilePath(
                ".txt",
                ocrRecordBean.recordName
            )

            // Only the first result's text is written, unlike the earlier text branch that joins
            // all results.
            FileUtils.write(File(fileName), ocrRecordBean.firstResult!!.getTextContent(), false)
            block.invoke(fileName)

        }

        17, 18, 19, 20, 21, 22 -> {
            val text = ocrRecordBean.recognitionResultString
            // A null recognition string skips the callback and shows no message.
            if (text != null) {
                val textShare = repository.createTextShare(
                    ocrRecordBean.recordName,
                     RCShareType.SYSTEM, text, ".txt"
                )
                block.invoke(textShare.path)
            }
        }

        26, 27, 28, 29, 30, 31, 32, 33, 34 -> {

            if (TextUtils.isEmpty(ocrRecordBean.pdfConfig.pdfPath)) {
                // With no stored PDF, the callback receives the download path, or an empty string
                // if there is none, so receivers must handle "" in this case.
                val string = ocrRecordBean.firstResult?.downloadFile?: ""
                block.invoke(string)
            } else {
                block.invoke(ocrRecordBean.pdfConfig.pdfPath)
            }


        }

        else -> {

        }
    }
}
