/*
 * Wraps failures in a RuntimeException that carries a numeric error code and turns that code into
 * a user-facing message. The Throwable constructor starts at -1 and picks a code from the cause's
 * type, or copies it from a nested AppException. The message getter then chooses text by code and
 * falls back to a string resource when that text is empty.
 */
package com.elretra.frame.exception

import android.text.TextUtils
import com.elretra.frame.R
import lib.core.ui.util.Flags
import app.service.error.ContextProvider
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.util.concurrent.CancellationException

open class AppException : RuntimeException {
    /**
     * The default 10004 is the code that shows the caller's own text, so the String constructor
     * keeps it.
     */
    var errorCode: Int = 10004
        private set

    constructor(message: String?) : super(message)

    constructor(errorCode: Int) : super() {
        this.errorCode = errorCode
    }

    /**
     * @param throwable 错误信息，类型不同则解析不同的错误消息并赋予相关错误码
     */
    constructor(throwable: Throwable?) : super(throwable) {
        errorCode = -1
        if (throwable == null) {
            return
        }
        if (throwable is ConnectException) {
            errorCode = 10001
            return
        }
        if (throwable is SocketTimeoutException) {
            errorCode = 10005
            return
        }
        if (throwable is CancellationException) {
            errorCode = 10006
            return
        }
        if (throwable is OutOfMemoryError) {
            errorCode = 10007
            return
        }
        if (throwable is AppException) {
            errorCode = throwable.errorCode
        }
    }

    override val message: String?
        get() {
            // A wrapped AppException's resolved message is reused. Otherwise super.message is the
            // caller's text, or the cause's toString() when built from a Throwable, or null when
            // that Throwable is null.
            var userMessage = (cause as? AppException)?.message ?: super.message
            val isEmpty = TextUtils.isEmpty(userMessage)
            if (isEmpty) userMessage =
                ContextProvider.context.resources.getString(R.string.better_error_serer)
            return when (errorCode) {
                10004 -> userMessage
                10001 -> "请检查网络连接"
                10002 -> "没有数据"
                10005 -> "网络连接超时"
                10006 -> ""
                10007 -> "手机内存不足"
                10008 -> "识别失败"
                else -> {
                    // Codes with no fixed text, such as -1 from a null or unmatched cause, show
                    // the raw message only when Flags.enabled is set. Otherwise they show the
                    // resource string.
                    var serverMessage = if (Flags.enabled) super.message else ""
                    if (TextUtils.isEmpty(serverMessage)) serverMessage =
                        ContextProvider.context.resources.getString(R.string.better_error_serer)
                    serverMessage
                }
            }
        }
}
