/*
 * Runs the steps that follow a crop: OCR, area measuring, image counting, photo repair, saving
 * results and building PDFs, each in its own coroutine in viewModelScope. Each method wraps its
 * repository calls in the inherited request helper and reports back through LiveData: the record,
 * a raw result, a loading flag and a save flag. Each recognise, measure, count or repair path ends
 * by storing an RCOcrRecordBean with mLocalRepository.saveOcrRecord and posting it to recordData.
 * These paths also clear loadingLiveData on both success and exception, so the view's spinner
 * stops either way.
 */
package com.elretra.cameratranslator.ui.fragment

import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.imagecount.ModelManager
import com.elretra.cameratranslator.model.bean.RCOcrRecordBean
import com.elretra.cameratranslator.model.bean.RCOcrResultBean
import com.elretra.cameratranslator.model.bean.RCOcrType
import com.elretra.cameratranslator.model.local.LocalHelper
import com.elretra.cameratranslator.model.local.LocalPicToPDF
import com.elretra.cameratranslator.utils.FileUtils
import com.elretra.frame.base.BaseViewModel
import app.data.remote.LocalRepository
import app.data.remote.OcrRepository
import app.analytics.EventTracker
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.io.File

class CropOneViewModel(
    private var mLocalRepository: LocalRepository,
    private var mOcrRepository: OcrRepository,
) : BaseViewModel() {

    var job: Job? = null

    private val recordLiveData: MutableLiveData<RCOcrRecordBean> = MutableLiveData()
    val recordData: LiveData<RCOcrRecordBean> = recordLiveData

    private val resultLiveData: MutableLiveData<RCOcrResultBean> = MutableLiveData()
    val resultData: LiveData<RCOcrResultBean> = resultLiveData

    /**
     * This is public and mutable, unlike the other LiveData, so the view can set it too.
     * saveResult and saveBitmap2Pdf never touch it.
     */
    val loadingLiveData: MutableLiveData<Boolean> = MutableLiveData()
    val loadingData: LiveData<Boolean> = loadingLiveData

    private val saveSuccessLiveData: MutableLiveData<Boolean> = MutableLiveData()
    val saveSuccessData: LiveData<Boolean> = saveSuccessLiveData

    /**
     * The saved record is posted before the success flag, so observers of recordData already have
     * it when saveSuccessData turns true. Neither is posted unless request reports success.
     */
    fun saveResult(ocrResultBean: RCOcrResultBean, isCreateRecord: Boolean) {
        viewModelScope.launch {
            request(true) {
                mLocalRepository.saveResult(ocrResultBean, isCreateRecord)
            }.onSuccess {
                recordLiveData.value = it
                saveSuccessLiveData.value = true
            }
        }
    }

    fun saveBitmap2Pdf(ocrResultBean: RCOcrResultBean, block: (RCOcrRecordBean) -> Unit) {
        viewModelScope.launch {
            request(true) {
                // A new record is always created here (true), and its pdfConfig and recordName
                // feed the PDF builder.
                val record = mLocalRepository.saveResult(ocrResultBean, true)
                val config = record.pdfConfig
                config.pdfPath = LocalPicToPDF.ocrResultList2Pdf(record.ocrResult, config, record.recordName)
                // The config is written back and the record updated, so the stored record carries
                // pdfPath. block only runs after that update succeeds, because it sits inside the
                // request lambda.
                record.pdfConfig = config
                mLocalRepository.updateRecord(record)
                block(record)
            }
        }
    }

    fun ocr(ocrResultBean: RCOcrResultBean, recordBean: RCOcrRecordBean?) {
        viewModelScope.launch {
            request {
                val result = mOcrRepository.recognize(ocrResultBean)
                // Object recognition and text recognition have different empty checks. Either
                // empty case reports a failed task, shows a message, clears loading and leaves
                // through return@request, so no record is saved.
                if (result.isObjectRecognition) {
                    if (result.objectRecognitionResult.isEmpty()) {
                        EventTracker.endTask(ocrResultBean.ocrType.des, false)
                        showMessageRes(R.string.ocr_no_object_found)
                        loadingLiveData.value = false
                        return@request
                    }
                } else if (TextUtils.isEmpty(result.txtContentLine) && !ocrResultBean.isLongPicture) {
                    EventTracker.endTask(ocrResultBean.ocrType.des, false)
                    showMessageRes(R.string.ocr_no_text_found)
                    loadingLiveData.value = false
                    return@request
                }
                // endTask is called with no flag only on this success path; the failure paths pass
                // false.
                EventTracker.endTask(ocrResultBean.ocrType.des)
                // The first two components of the recognition result become the record's type and
                // language. The type given in ocrResultBean is not reused.
                val (ocrType, langType) = result
                // Reuse the existing record when one is given, otherwise start a new one
                val record = recordBean?.copy(
                    recordName = LocalHelper.dateFormatTime(ocrType.des),
                    langtype = langType,
                    createTime = System.currentTimeMillis(),
                ) ?: RCOcrRecordBean(
                    recordName = LocalHelper.dateFormatTime(ocrType.des),
                    ocrType = ocrType,
                    langtype = langType,
                )
                mLocalRepository.saveOcrRecord(record, true, true, result)
                recordLiveData.value = record
                loadingLiveData.value = false
            }.exception?.let {
                // Loading is cleared here too, so a thrown error does not leave the view stuck
                // loading.
                loadingLiveData.value = false
            }
        }
    }

    fun measureArea(ocrResultBean: RCOcrResultBean) {
        viewModelScope.launch {
            request(false) {
                val recordName = LocalHelper.dateFormatTime(ocrResultBean.ocrType.des)
                val record = RCOcrRecordBean(
                    recordName = recordName,
                    ocrType = ocrResultBean.ocrType,
                    cover = ocrResultBean.displayImage,
                    childSize = 1,
                )
                // The user's selected content becomes the saved text content before the record is
                // written.
                ocrResultBean.setTextContent(ocrResultBean.selectContent)
                // Move the measured image to a file named after the record
                val source = File(FileUtils.getImageDir(), RCOcrType.AreaMeasure.ocr)
                val target = File(FileUtils.getImageDir(), "$recordName.jpg")
                source.renameTo(target)
                // downloadFile is set to the target path whatever renameTo returned.
                ocrResultBean.downloadFile = target.absolutePath
                record.ocrResult = mutableListOf(ocrResultBean)
                mLocalRepository.saveOcrRecord(record, true, true, *mutableListOf(ocrResultBean).toTypedArray())
                recordLiveData.value = record
                loadingLiveData.value = false
            }.exception?.let {
                loadingLiveData.value = false
            }
        }
    }

    fun imageCount(ocrResultBean: RCOcrResultBean, modelBean: ModelManager.ModelBean) {
        viewModelScope.launch {
            request(false) {
                val recordName = LocalHelper.dateFormatTime(ocrResultBean.ocrType.des)
                // The repository returns a pair: first becomes the bean's downloadFile and second
                // its text content.
                val pair = mLocalRepository.countImage(recordName, ocrResultBean, modelBean)
                val record = RCOcrRecordBean(
                    recordName = recordName,
                    ocrType = ocrResultBean.ocrType,
                    cover = ocrResultBean.displayImage,
                    childSize = 1,
                )
                ocrResultBean.downloadFile = pair.first
                ocrResultBean.setTextContent(pair.second)
                record.ocrResult = mutableListOf(ocrResultBean)
                mLocalRepository.saveOcrRecord(record, true, true, *mutableListOf(ocrResultBean).toTypedArray())
                recordLiveData.value = record
                loadingLiveData.value = false
            }.exception?.let {
                loadingLiveData.value = false
            }
        }
    }

    fun oldPhotoRepair(ocrResultBean: RCOcrResultBean) {
        viewModelScope.launch {
            request(false) {
                // Loading is switched on here, inside the request, even though request is called
                // with false.
                loadingLiveData.value = true
                // Dispatch on the ocr type's position in RCOcrType
                when (ocrResultBean.ocrType.ordinal) {
                    // The ordinals are not in order; 55 comes after 56 in this list. Any other
                    // ordinal calls no repository method but still falls through to the save or
                    // publish step below. Reordering the RCOcrType entries would change which call
                    // each type gets.
                    53 -> mOcrRepository.repairOldPhoto(ocrResultBean)
                    54 -> mOcrRepository.colorizePhoto(ocrResultBean)
                    56 -> mOcrRepository.enhancePhoto(ocrResultBean)
                    55 -> mOcrRepository.zoomPhoto(ocrResultBean)
                    else -> {}
                }
                // PhotoZoomPro results go to resultData without being stored. Every other type is
                // saved as a one-child record whose cover is the bean's displayImage.
                if (ocrResultBean.ocrType == RCOcrType.PhotoZoomPro) {
                    resultLiveData.value = ocrResultBean
                } else {
                    val recordName = LocalHelper.dateFormatTime(ocrResultBean.ocrType.des)
                    val record = RCOcrRecordBean(
                        recordName = recordName,
                        ocrType = ocrResultBean.ocrType,
                        cover = ocrResultBean.displayImage,
                        childSize = 1,
                    )
                    mLocalRepository.saveOcrRecord(record, true, true, *mutableListOf(ocrResultBean).toTypedArray())
                    recordLiveData.value = record
                }
                // Loading is cleared after either branch, once the result or the record has been
                // posted.
                loadingLiveData.value = false
            }.exception?.let {
                loadingLiveData.value = false
            }
        }
    }

}
