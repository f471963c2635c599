/*
 * Imports a PDF as an OCR record. The source PDF is copied into the app's PDF directory and
 * recognized, and the results are saved. Each result's display image is then JPEG-encoded at
 * quality 100, 80 and 50, and the byte counts are summed into the record's compression sizes. The
 * record is saved with its results and posted to recordLiveData. Failures inside the coroutine end
 * up as a message through the exception handler.
 */
package com.elretra.cameratranslator.ui.viewmodel

import android.graphics.Bitmap
import com.elretra.cameratranslator.utils.runOnIO as runInBackground
import app.data.remote.LocalRepository
import app.data.remote.OcrRepository
import com.elretra.cameratranslator.model.bean.RCOcrRecordBean
import com.elretra.cameratranslator.model.bean.RCOcrType
import com.elretra.cameratranslator.model.ex.OcrException
import com.elretra.cameratranslator.model.local.BitmapUtils
import com.elretra.cameratranslator.model.local.LocalHelper
import com.elretra.cameratranslator.utils.FileUtils
import com.elretra.frame.exception.AppException
import kotlinx.coroutines.CoroutineExceptionHandler
import java.io.ByteArrayOutputStream
import java.io.File

open class BasePdfEditViewModel(
    mLocalRepository: LocalRepository,
    val mOcrRepository: OcrRepository
) : RecordViewModel(mLocalRepository) {

    // 编辑pdf，只是用于保留、读取，不做实际编辑
    fun edit(originalPdfPath: String, pwd: String, ocrType: RCOcrType) {
        // OcrException messages are shown as they are; any other throwable is wrapped in
        // AppException first so the user still gets a message.
        val handler = CoroutineExceptionHandler { _, throwable ->
            if (throwable is OcrException) {
                showMessage(throwable.message)
            } else {
                showMessage(AppException(throwable).message)
            }
        }
        launch(handler) {
            request(true) {
                // PdfEncrypt uses a fixed label instead of its des. That label, with a time from
                // LocalHelper, becomes the record name and also the copied file's name.
                val typeName = if (ocrType == RCOcrType.PdfEncrypt) "PDF待加密"
                else ocrType.des
                val ocrRecord = RCOcrRecordBean(LocalHelper.dateFormatTime(typeName), ocrType)
                val pdfPath = File(FileUtils.getPdfDirectory(),"${ocrRecord.recordName}.pdf").absolutePath
                val success = FileUtils.copyFile(originalPdfPath, pdfPath)
                // If the copy fails, the original path is used for recognition and stored as
                // pdfPath, so the record points at the source file.
                val saveOrigin = if (!success) originalPdfPath else pdfPath
                
                val result = mOcrRepository.recognizePdf(ocrRecord.ocrType, saveOrigin, pwd, ocrRecord.recordName)
                mLocalRepository.saveOcrResults(result)

                //计算PDF大小，压缩等级以Byte的方式储存在pdfConfig里
                ocrRecord.pdfConfig.pdfPath = saveOrigin
                // Page sizes are added onto whatever levels this size object already holds, and
                // then it is assigned back before saving.
                val pdfConfigSize = ocrRecord.pdfConfig.compressSize
                // Sizes are summed over pages. For example, pages encoding to 300000 and 250000
                // bytes at quality 100 add 550000 to level1Size.
                runInBackground {
                    result.forEach { ocrResult ->
                        val byteArrayOutputStream = ByteArrayOutputStream()
                        val bitmap: Bitmap = BitmapUtils.getBitmapFromPath(ocrResult.displayImage)

                        //压缩等级1：质量100%
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream)
                        val level1 = byteArrayOutputStream.size()
                        // The stream is reset so that the next compress call counts only its own
                        // bytes.
                        byteArrayOutputStream.reset()
                        //压缩等级2：质量80%
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, byteArrayOutputStream)
                        val level2 = byteArrayOutputStream.size()
                        byteArrayOutputStream.reset()
                        //压缩等级3：质量50%
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 50, byteArrayOutputStream)
                        val level3 = byteArrayOutputStream.size()
                        byteArrayOutputStream.reset()
                        //储存
                        pdfConfigSize.level1Size += level1
                        pdfConfigSize.level2Size += level2
                        pdfConfigSize.level3Size += level3

                        byteArrayOutputStream.flush()
                        byteArrayOutputStream.close()
                        // The bitmap is only encoded into memory to measure sizes, and it is
                        // released after its three encodings.
                        bitmap.recycle()
                    }
                }
                
                ocrRecord.pdfConfig.compressSize = pdfConfigSize
                // The record is saved after compressSize is set, so the stored config carries the
                // summed totals.
                mLocalRepository.saveRecord(ocrRecord, false, true, *result.toTypedArray())
                ocrRecord
            }.onSuccess { ocrRecord ->
                recordLiveData.postValue(ocrRecord)
            }
        }
    }
}
