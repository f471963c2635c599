/*
 * Gives a correction error its text: code 400001 has a fixed message, and any other code uses the
 * inherited one.
 */
package com.elretra.cameratranslator.model.ex

import android.text.TextUtils

import com.elretra.cameratranslator.R
import com.elretra.frame.exception.AppException

import app.service.error.ContextProvider

class CorrectionException(errorCode: Int) : AppException(errorCode) {
    override val message: String?
        get() {
            when (errorCode) {
                400001 -> return "识别内容为空"
            }
            var message = super.message
            // TextUtils.isEmpty treats null as empty, so a missing base message also falls back to
            // the generic string.
            if (TextUtils.isEmpty(message)) {
                message = ContextProvider.getContext().resources.getString(R.string.better_error_serer)
            }

            return message
        }
}
