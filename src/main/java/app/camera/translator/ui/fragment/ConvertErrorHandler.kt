/*
 * Coroutine exception handler for image conversion: an uncaught failure in a coroutine using it
 * becomes a localized convert-failure message on the view model.
 */
package app.camera.translator.ui.fragment

import app.service.error.ContextProvider
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.ui.fragment.ImageConvertViewModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class ConvertErrorHandler(
    key: CoroutineContext.Key<*>,
    val model: ImageConvertViewModel
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // The exception itself is neither shown nor logged here.
        model.showMessage(ContextProvider.context.getString(R.string.convert_fail))
    }
}
