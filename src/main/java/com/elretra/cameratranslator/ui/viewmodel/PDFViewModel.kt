/*
 * Converts a PDF into an office-format record through the OCR repository, saves that record and
 * its OCR results locally, then publishes it through openOfficeLive, while errors are passed to
 * showMessage.
 */
package com.elretra.cameratranslator.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.data.remote.LocalRepository
import app.data.remote.OcrRepository
import com.elretra.cameratranslator.model.bean.RCOcrRecordBean
import com.elretra.cameratranslator.model.bean.RCToPDFFileType
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

open class PDFViewModel(
	private val localRepository: LocalRepository,
	private val ocrRepository: OcrRepository
) : RecordViewModel(localRepository) {
	private val mutableRecord = MutableLiveData<RCOcrRecordBean>()
	val openOfficeLive: LiveData<RCOcrRecordBean> = mutableRecord
	val progress = MutableLiveData<Int>()

	/**
	 * Holds only the most recently launched conversion; each call to pdfToOffice overwrites it.
	 */
	var job: Job? = null
	fun pdfToOffice(path: String, type: RCToPDFFileType, imgPaths: ArrayList<String>) {
		job = viewModelScope.launch {
			request(true) {
				// apply returns the converted record itself, so the value that reaches onSuccess
				// is the same record saved here, with its OCR results spread as varargs.
				ocrRepository.pdfToOffice(path, type, imgPaths)!!.apply {
					localRepository.saveRecordResults(this, false, true, *ocrResult.toTypedArray())
				}
			}.onSuccess {
				mutableRecord.value = it
			}.onError {
				showMessage(it.message)
			}
		}
	}
}
