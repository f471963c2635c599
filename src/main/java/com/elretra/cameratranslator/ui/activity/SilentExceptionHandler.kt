/*
 * Coroutine exception handler that swallows every exception it receives, with no logging or
 * rethrow, and is registered under the CoroutineExceptionHandler context key.
 */
package com.elretra.cameratranslator.ui.activity

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * 不输出堆栈数据
 */
class SilentExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) = Unit
}
