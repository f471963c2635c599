package com.elretra.cameratranslator.model.bean

import androidx.lifecycle.MutableLiveData

import com.jeremyliao.liveeventbus.LiveEventBus

import app.analytics.initAnalytics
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
        // AppState reads the session's user on each access, so storing it is all the refresh
        // it needs.
        AppState.loggedInUser = value ?: RCUser()
        super.setValue(value)
        LiveEventBus.get<Boolean?>("KEY_USER_INFO_CHANGED").post(value?.isVip())
        ContextProvider.getContext().initAnalytics()
    }

}
