/*
 * Coroutine exception handler for quick transform work that shows the error message through the
 * view model and reports progress as complete. OCR exceptions show their own message, while any
 * other throwable is wrapped in AppException to get its message.
 */
package app.service.error

import com.jeremyliao.liveeventbus.LiveEventBus
import com.elretra.cameratranslator.model.ex.OcrException
import com.elretra.cameratranslator.ui.tools.service.QuickTransformBackgroundThread
import com.elretra.frame.exception.AppException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * 把耗时转换的异常，单独处理
 */
internal class TransformExceptionHandler(
    key: CoroutineContext.Key<*>,
    val viewModel: QuickTransformBackgroundThread.QuickTransformViewModel
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        if (exception is OcrException) {
            viewModel.showMessage(exception.message)
        } else {
            viewModel.showMessage(AppException(exception).message)
        }
        // Posting 100 to both the view model's progress and the TRANSLATE_PROGRESS bus event marks
        // the job finished for observers of either, even after a failure.
        viewModel.progressLiveData.postValue(100)
        LiveEventBus.get<Int>("TRANSLATE_PROGRESS").post(100)
    }
}
