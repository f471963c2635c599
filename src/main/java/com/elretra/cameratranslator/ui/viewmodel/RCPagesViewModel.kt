/*
 * Runs one OCR scan of a record and publishes the outcome. scanOcr picks one or two OCR results by
 * record type and recognizes them through ocrRepository. It merges their "key:value" lines into
 * the A4 image's info map, saves the record and sets recordLiveData. The progress and loading
 * LiveData report each stage, and both a failed request result and the ErrorHandler reset them.
 */
package com.elretra.cameratranslator.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import app.data.remote.LocalRepository
import app.data.remote.OcrRepository
import com.elretra.cameratranslator.model.bean.RCOcrRecordBean
import com.elretra.cameratranslator.model.bean.RCOcrResultBean
import com.elretra.cameratranslator.model.bean.RCOcrType
import com.elretra.frame.exception.AppException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

class RCPagesViewModel(
    localRepository: LocalRepository,
    private val ocrRepository: OcrRepository
) : A4ViewModel(localRepository) {
    /**
     * Holds the coroutine started by the latest scanOcr call. Each call replaces the previous
     * value.
     */
    var job: Job? = null
    /**
     * Set to 1 at start, then 30, 70 and 90 as the steps pass, 100 on success and -1 on failure.
     */
    val progress = MutableLiveData<Int>()
    val loading = MutableLiveData<Boolean>();

    /**
     * Handles exceptions that escape the launched coroutine. It shows the exception's message,
     * clears loading and posts -1 to progress.
     */
    private class ErrorHandler(key: CoroutineContext.Key<*>, private val viewModel: RCPagesViewModel)
        :  AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            println("Caught $exception")
            viewModel.showMessage( AppException(exception).message )
            viewModel.loading.value = false
            viewModel.progress.postValue(-1)
        }
    }

    fun scanOcr(record: RCOcrRecordBean){
        loading.value = true
        progress.value = 1
        val coroutineExceptionHandler = ErrorHandler(CoroutineExceptionHandler.Key, this)
        job = launch(coroutineExceptionHandler) {
            val result = request {
                // If createA4 returns null, the original record is scanned.
                val newResult = createA4(record.ocrResult, record) ?: record
                val now = System.currentTimeMillis()
                val ocrResult = newResult.ocrResult

                var resultForeground: RCOcrResultBean? = null
                var resultBackground: RCOcrResultBean? = null;

                when (newResult.ocrType) {
                    // For the two ID types, a list of more than two results skips index 0: size 3
                    // uses [1] and [2], and size 2 uses [0] and [1]. A list of size 0 or 1 selects
                    // neither side.
                    RCOcrType.PapersIdBackground, RCOcrType.PapersIdForeground -> {
                        if (ocrResult.size > 2) {
                            resultForeground = ocrResult[1]
                            resultBackground = ocrResult[2]
                        } else if (ocrResult.size == 2) {
                            resultForeground = ocrResult[0]
                            resultBackground = ocrResult[1]
                        }
                    }
                    else -> {
                        // Here size 2 or more uses [1] and size 1 uses [0]. An empty list selects
                        // nothing, so the info map stays empty.
                        if (ocrResult.size > 1) {
                            resultForeground = ocrResult[1]
                        } else if (ocrResult.size == 1) {
                            resultForeground = ocrResult[0]
                        }
                    }
                }
                progress.postValue(30)
                resultForeground?.let { ocrRepository.recognize(it) }
                progress.postValue(70)
                resultBackground?.let { ocrRepository.recognize(it) }
                progress.postValue(90)
                // The text is read only after both recognize calls have returned.
                val textFront = resultForeground?.txtContentLine
                val textBehind = resultBackground?.txtContentLine
                // Collect "key:value" lines of both sides into the info map
                val map = LinkedHashMap<String,String>()
                // Lines are split on CRLF, and a line is split on every colon, keeping only the
                // first two pieces. For example, "Name:A:B" stores key "Name" with value "A".
                textFront?.split("\r\n")?.forEach{item->
                    if (item.contains(":")){
                        val arr = item.split(":")
                        if (arr.size >= 2) {
                            map[arr[0]] = arr[1]
                        }
                    }
                }
                // The back side is read after the front, so a key found on both sides takes the
                // back side's value.
                textBehind?.split("\r\n")?.forEach{ item ->
                    if (item.contains(":")){
                        val arr = item.split(":")
                        if (arr.size >= 2) {
                            map[arr[0]] = arr[1]
                        }
                    }
                }

                newResult.a4Image.info = map;
                newResult.a4Image.isOcr = true;
                repository.saveOcrRecord(newResult, true, true, *ocrResult.toTypedArray())

                // The scan takes at least two seconds in total
                val spent = System.currentTimeMillis() - now;
                // For example, if 500 ms were spent the scan waits 1500 ms more. If 2500 ms were
                // spent, delayTime is negative and there is no wait.
                val delayTime = 2000 - spent;
                if (delayTime > 0){
                    delay(delayTime)
                }

                loading.value = false
                recordLiveData.value = newResult
                progress.postValue(100)
            }
            // A failure reported through request's result clears loading and marks progress as
            // failed.
            if (result.exception != null) {
                loading.value = false
                progress.postValue(-1)
            }
        }
    }
}
