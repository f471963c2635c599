/*
 * Handles exceptions from coroutines that carry this handler in their context: it prints the
 * exception, shows its message through the view model via AppException, and sets progressLive to
 * 100.
 */
package app.ocr.viewmodel

import com.elretra.frame.exception.AppException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class AppExceptionHandler(key: CoroutineContext.Key<*>, val viewModel: OcrViewModel) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        println("Caught $exception")
        viewModel.showMessage(AppException(exception).message)
        // LiveData's postValue can be called from any thread, so the progress update works even
        // when the failing coroutine ran off the main thread.
        viewModel.progressLive.postValue(100)
    }
}
