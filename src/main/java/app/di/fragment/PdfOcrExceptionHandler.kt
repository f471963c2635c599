/*
 * Coroutine exception handler for PDF OCR work: each uncaught failure is wrapped in AppException,
 * its message is shown through the view model, and -1 is posted to the progress LiveData.
 */
package app.di.fragment

import com.elretra.cameratranslator.ui.fragment.PdfOcrViewModel
import com.elretra.frame.exception.AppException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class PdfOcrExceptionHandler(key: CoroutineContext.Key<*>,
                             val model: PdfOcrViewModel): AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        model.showMessage(AppException(exception).message)
        model.progressLiveData.postValue(-1)
    }
}
