/*
 * Builds shareable files from an OCR record and publishes each result through shareResult for
 * observers. One path renders the record as a long JPEG on the IO dispatcher. The other builds a
 * PDF from the OCR results, saves its path on the record, converts it to Word together with the
 * record's images, and copies the output into the share directory.
 */
package com.elretra.cameratranslator.ui.fragment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.data.remote.LocalRepository
import app.data.remote.OcrRepository
import com.elretra.cameratranslator.model.bean.RCOcrRecordBean
import com.elretra.cameratranslator.model.bean.RCShareBean
import com.elretra.cameratranslator.model.bean.RCShareType
import com.elretra.cameratranslator.model.bean.RCToPDFFileType
import com.elretra.cameratranslator.model.local.LocalPicToPDF
import com.elretra.cameratranslator.ui.viewmodel.RecordViewModel
import com.elretra.cameratranslator.utils.FileUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ShareViewModel(mLocalRepository: LocalRepository, private val mOcrRepository: OcrRepository) :
    RecordViewModel(mLocalRepository) {
    /**
     * Only this class writes the result; observers read it through the read-only shareResult.
     */
    private val mutableShareResult: MutableLiveData<RCShareBean> = MutableLiveData()
    val shareResult: LiveData<RCShareBean>
        get() = mutableShareResult

    /**
     * The .jpg output path is created before switching to IO. Success publishes the bean, and a
     * failure shows its message instead.
     */
    fun shareToLongPic(type: RCShareType, bean: RCOcrRecordBean) {
        launch {
            request {
                val outPath = FileUtils.createShareFilePath(".jpg")
                withContext(Dispatchers.IO) {
                    val path = mLocalRepository.createLongPic(bean, outPath)
                    RCShareBean(type, path)
                }
            }.onSuccess {
                mutableShareResult.value = it
            }.onError {
                showMessage(it.message)
            }
        }

    }

    fun toWord(record: RCOcrRecordBean, type: RCShareType) {
        launch {
            request(true) {
                val pdfConfig = record.pdfConfig
                val list = record.ocrResult
                val pdfPath = LocalPicToPDF.ocrResultList2Pdf(list, pdfConfig, record.recordName)
                // The PDF path is stored on the record and persisted before conversion, so the
                // record keeps it even if conversion fails.
                pdfConfig.pdfPath = pdfPath
                mLocalRepository.updateRecord(record)
                // This keeps each result's display image, dropping empty paths and repeats.
                val images = ArrayList(record.ocrResult.map {
                    it.displayImage
                }.filter {
                    FileUtils.isNonEmptyFilePath(it)
                }.distinct())
                // Any of these !! assertions throws if the conversion returns no record, first
                // result or download file.
                val wordRecord = mOcrRepository.pdfToOffice(pdfPath, RCToPDFFileType.WORD, images)!!
                val docxFilePath = wordRecord.firstResult!!.downloadFile!!
                // For example, record "Notes" gives <shareDir>/Notes.docx.
                val docxPath = FileUtils.getShareDirectory().absolutePath + "/" + record.recordName + ".docx"
                val copyResult = FileUtils.copyFile(docxFilePath, docxPath)
                // If the copy fails, the downloaded file is shared from where it is.
                val shareBean: RCShareBean = if (copyResult) {
                    RCShareBean(type, docxPath)
                } else {
                    RCShareBean(type, docxFilePath)
                }
                RCShareBean(type, docxFilePath)
                mutableShareResult.value = shareBean
            }
        }
    }
}
