/*
 * Catches uncaught coroutine failures, prints them to standard output and shows the wrapped error
 * message through the OCR result view model.
 */
package com.elretra.cameratranslator.ui.fragment

import com.elretra.frame.exception.AppException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class ViewModelExceptionHandler(private val viewModel: OCRResultViewModel) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        println("Caught $exception")
        viewModel.showMessage(AppException(exception).message)
    }

}
