package com.elretra.cameratranslator.model.bean

import androidx.lifecycle.MutableLiveData

import com.jeremyliao.liveeventbus.LiveEventBus

import app.core.common.analytics.initAnalytics
import app.prefs.AppState
import app.service.error.ContextProvider

class RCLiveUser(user: RCUser) : MutableLiveData<RCUser?>() {

    init {
        // This goes through the overridden setValue, so construction already updates AppState and
        // posts the change event.
        value = user
    }

    override fun getValue(): RCUser {
        // Never returns null; an empty RCUser is used instead.
        return super.getValue() ?: RCUser()
    }

    override fun setValue(value: RCUser?) {
        AppState.loggedInUser = value ?: RCUser()
        super.setValue(value)
        LiveEventBus.get("KEY_USER_INFO_CHANGED").post(value?.isVip)
        AppState.refresh()
        ContextProvider.getContext().initAnalytics()
    }

}
