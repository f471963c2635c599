/*
 * Coroutine exception handler that reports a failed quick-transform job to its view model as a
 * message and then posts progress 100.
 */
package app.di.fragment

import com.elretra.cameratranslator.model.ex.OcrException
import com.elretra.cameratranslator.ui.fragment.QuickTransformFragment
import com.elretra.frame.exception.AppException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class QuickTransformExceptionHandler(
    private val viewModel: QuickTransformFragment.QuickTransformViewModel,
) : AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        if (exception is OcrException) {
            viewModel.showMessage(exception.message)
        } else {
            // Other throwables go through AppException to get the displayed message; progress 100
            // is posted in both branches.
            viewModel.showMessage(AppException(exception).message)
        }
        viewModel.progressLiveData.postValue(100)
    }
}
