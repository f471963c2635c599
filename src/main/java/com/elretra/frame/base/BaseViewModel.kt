/*
 * Base ViewModel that runs coroutines in viewModelScope and reports progress and errors to the UI
 * through LiveData. The launch variants attach ErrorHandler by default, so an uncaught exception
 * becomes an AppException whose message is posted to messageState. requestNoCheck, also reached
 * through request, wraps a suspend call into an ApiResult that holds either the value or an
 * AppException. It toggles loadingState around the call and shows the error depending on the toast
 * type.
 */
package com.elretra.frame.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ui.base.ApiResult
import com.elretra.frame.exception.AppException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

abstract class BaseViewModel : ViewModel() {
    val loadingState = MutableLiveData<Boolean>()
    val busyState = MutableLiveData<Boolean>()
    val messageState = MutableLiveData<String>()
    val loadingStateLive: LiveData<Boolean> = loadingState
    val busyStateLive: LiveData<Boolean> = busyState
    val messageLive: LiveData<String> = messageState
    val messageResState = MutableLiveData<Int>()

    val exceptionHandler =
        ErrorHandler(
            CoroutineExceptionHandler,
            this
        )

    class ErrorHandler(
        key: CoroutineExceptionHandler.Key,
        val viewModel: BaseViewModel
    ) : AbstractCoroutineContextElement(key),
        CoroutineExceptionHandler {
        override fun handleException(
            context: CoroutineContext,
            exception: Throwable
        ) {
            // Every Throwable is wrapped here, even one that is already an AppException, before
            // its message is posted; a null message posts nothing.
            val exp = AppException(exception)
            viewModel.showMessage(exp.message)
        }
    }

    /**
     * A caller-supplied context without its own CoroutineExceptionHandler replaces the default, so
     * ErrorHandler no longer reports that coroutine's failures.
     */
    fun launch(
        context: CoroutineContext = exceptionHandler,
        scope: CoroutineScope = viewModelScope,
        block: suspend CoroutineScope.() -> Unit
    ): Job = scope.launch(context, block = block)

    /** launch under the name most view models call it. */
    fun launchCoroutine(
        context: CoroutineContext = exceptionHandler,
        scope: CoroutineScope = viewModelScope,
        block: suspend CoroutineScope.() -> Unit
    ): Job = launch(context, scope, block)

    /** Launches in viewModelScope on [dispatcher], with [context] as the exception handler. */
    fun launchCoroutine(
        context: CoroutineContext,
        dispatcher: CoroutineContext,
        block: suspend CoroutineScope.() -> Unit
    ): Job = viewModelScope.launch(context + dispatcher, block = block)

    /** requestNoCheck under the name and parameters the view models call. */
    suspend fun <T> request(
        showLoading: Boolean = false,
        toastType: ToastType = ToastType.ERROR,
        func: suspend () -> T
    ): ApiResult<T> = requestNoCheck(showLoading, toastType, func)

    fun showMessageRes(messageRes: Int) {
        // postValue lets these setters run from any thread. If several posts arrive before the
        // main thread runs, only the last value is kept.
        messageResState.postValue(messageRes)
    }

    fun showLoading() {
        loadingState.postValue(true)
    }

    fun showMessage(message: String?) {
        message?.run {
            messageState.postValue(this)
        }
    }

    fun hideLoading() {
        loadingState.postValue(false)
    }

    suspend fun <T> requestNoCheck(
        loading: Boolean = false,
        toastType: ToastType = ToastType.ERROR,
        func: suspend () -> T
    ): ApiResult<T> {
        if (loading) showLoading()
        try {
            val result = func()
            // On success, loading is hidden only if it was shown, but the catch block below hides
            // it on every failure.
            if (loading) hideLoading()
            return ApiResult(result, null)
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
            hideLoading()
            // Without this rethrow, a cancelled request would come back as an ApiResult error and
            // the coroutine would carry on after its scope was cancelled.
            if (throwable is CancellationException) throw throwable
            val exception =
                if (throwable is AppException) {
                    throwable
                } else {
                    AppException(throwable)
                }
            // 仅部分提示类型显示错误信息
            when (toastType.ordinal) {
                // The match is by position in ToastType: only constants at ordinal 1 or 2 post the
                // message, so reordering that enum changes which calls show an error.
                1, 2 -> {
                    showMessage(exception.message)
                }
            }
            // Every other Throwable is caught and returned instead of thrown; cancellation is rethrown.
            return ApiResult(null, exception)
        }
    }
}
