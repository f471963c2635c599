/*
 * Reports failures of coroutine work through the quick transform view model. An OcrException
 * message is shown as is, while any other error is wrapped in AppException for its message.
 * Progress is then set to 100, so progress display ends even on failure.
 */
package app.di.fragment

import com.elretra.cameratranslator.model.ex.OcrException
import com.elretra.cameratranslator.ui.fragment.QuickTransformFragment
import com.elretra.frame.exception.AppException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class QuickTransformExceptionHandler(
        key: CoroutineContext.Key<*>,
        private val model: QuickTransformFragment.QuickTransformViewModel
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        if (exception is OcrException) {
            model.showMessage(exception.message)
        } else {
            model.showMessage(AppException(exception).message)
        }
        // postValue is used because the handler may run off the main thread.
        model.progressLiveData.postValue(100)
    }
}
