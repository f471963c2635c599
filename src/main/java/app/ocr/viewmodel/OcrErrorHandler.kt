/*
 * Handles uncaught coroutine failures for OcrViewModel: the exception is printed, its AppException
 * message is shown, and progress is set to 100.
 */
package app.ocr.viewmodel

import com.elretra.frame.exception.AppException

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

class OcrErrorHandler(
    key: CoroutineContext.Key<*>,
    val viewModel: OcrViewModel
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        println("Caught $exception")
        viewModel.showMessage(AppException(exception).message)
        // Uses postValue because the handler may run on a thread other than the main one.
        viewModel.progressLive.postValue(100)
    }
}
