package com.elretra.cameratranslator.ui.fragment.home

import app.prefs.AppState
import app.data.remote.UserRepository2
import com.elretra.cameratranslator.model.bean.RCLiveUser
import com.elretra.frame.base.BaseViewModel

class MineViewModel constructor(private val liveUser: RCLiveUser, private val userRepository: UserRepository2) : BaseViewModel() {

    var updateTimestamp: Long = 0L

    /**更新基本信息*/
    fun updateBasicInfo() {
        // Only a real login fetches basic info; otherwise no request is made and the stored
        // basic info keeps its value.
        if (liveUser.value.isRealLogin()) {
            launch {
                request { userRepository.getBasicinfo(liveUser.value.usertoken) }
                    .onSuccess {
                        AppState.saveBasicUserInfo(it)
                    }

            }
        }
    }

    /**
     * 更新用户信息
     */
    fun updateUserInfo() {
        launch {
            request { userRepository.memprofile(liveUser.value.username, liveUser.value.usertoken) }
                .onSuccess {
                    // Replaces the whole user value; a failed request leaves the current one
                    // unchanged.
                    liveUser.value = it.userinfo
                }
        }
    }
}
