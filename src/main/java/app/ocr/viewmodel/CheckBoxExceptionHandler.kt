/*
 * Handles coroutine exceptions the same way as AppExceptionHandler, but the progress value it sets
 * to 100 is ocrProgressLive instead of progressLive.
 */
package app.ocr.viewmodel

import com.elretra.frame.exception.AppException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class CheckBoxExceptionHandler(key: CoroutineContext.Key<*>, val viewModel: OcrViewModel) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        println("Caught $exception")
        viewModel.showMessage(AppException(exception).message)
        // The message is shown before the progress is set to 100, and both go to the same view
        // model.
        viewModel.ocrProgressLive.postValue(100)
    }
}
