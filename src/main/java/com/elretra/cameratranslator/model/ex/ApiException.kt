/*
 * Resolves an API error's text on each read of message: a string resource named after the request
 * and code wins, else the server message, else a generic server error string.
 */
package com.elretra.cameratranslator.model.ex

import android.text.TextUtils

import com.elretra.cameratranslator.R
import com.elretra.frame.exception.AppException

import app.service.error.ContextProvider

class ApiException(requestUrl: String, private val code: Int, private val msg: String) : AppException(code) {
    // Name of a string resource that can override the server message for this request and code
    private var key: String = requestUrl.replace("/", "_") + "_" + code

    override val message: String
        get() {
            val context = ContextProvider.getContext()
            // getIdentifier returns 0 when no resource has this name; for example, request
            // "user/login" with code 401 looks up "user_login_401".
            val i = context.resources.getIdentifier(key, "string", context.packageName)
            if (i == 0) {
                return if (TextUtils.isEmpty(msg)) {
                    context.resources.getString(R.string.better_error_serer)
                } else {
                    msg
                }
            }
            return context.resources.getString(i)
        }
}
