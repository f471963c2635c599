/*
 * Logs in by phone, binding a virtual account first when the current user needs it, then records
 * the login type, updates currentUser, notifies listeners and finishes the context as an Activity;
 * on failure it reports the login failure instead.
 */
package com.elretra.cameratranslator.ui.viewmodel

import android.app.Activity
import app.prefs.UserSessionManager
import com.elretra.cameratranslator.model.bean.RCLoginType

internal suspend fun LoginViewModel.phoneLogin(account: String, smsCode: String, imageCode: String) {
    request(hasLoading = true) {
        if (!currentUser.value.needBindVirtual()) {
            userRepository.loginByPhone(account, smsCode, imageCode)
        } else {
            // Log in first, then bind the virtual account with the returned token
            val response = userRepository.loginByPhoneVirtual(account, smsCode, imageCode)
            // An unsuccessful virtual login is returned as the block's result without attempting
            // the bind.
            if (!response.isSuccess()) {
                response
            } else {
                userRepository.bindVirtual(account, response.getUserinfo().getUsertoken())
            }
        }

    }.onSuccess { user ->
        UserSessionManager.setLoginType(RCLoginType.PHONE)
        currentUser.value = user.getUserinfo()
        notifyLoginSuccess(currentUser.value)
        (context as Activity).finish()
    }.onFailure {
        reportLoginFailure()
    }
}
