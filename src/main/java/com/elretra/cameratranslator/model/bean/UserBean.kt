/*
 * Builds a display snapshot of the current user from AppState. It shows "/" for nickname, sex and
 * birthday when the user is not really logged in.
 */
package com.elretra.cameratranslator.model.bean

import android.text.TextUtils
import app.prefs.AppState
import java.io.Serializable

class UserBean : Serializable {
    var avatar: String? = null//头像url地址
    var nickname: String? = null//昵称
    var sex: String? = null//性别 gender
    var birthday: String? = null//生日
    override fun toString(): String {
        return "UserBean(avatar=$avatar, nickname=$nickname,, sex=$sex, birthday=$birthday)"
    }

    companion object {
        /**
         * Reads AppState again on every call. The avatar is copied even for a guest, and an empty
         * nickname is also turned into "/".
         */
        fun getInstance(): UserBean {
            val userInfo = AppState.getUser()
            val userBean = UserBean()
            userBean.avatar = userInfo.head_portrait
            userBean.nickname = if (AppState.getUser().isRealLogin()) userInfo.getNickNameByPolicy() else "/"
            if (TextUtils.isEmpty(userBean.nickname)) {
                userBean.nickname = "/"
            }
            val basicInfo: BasicUserInfo = AppState.getBasicUserInfo()
            // Gender and birthday from AppState are set on basicInfo before getSex and birthday
            // are read from it.
            basicInfo.gender = AppState.getGender()
            basicInfo.birthday = AppState.getBirthday()
            userBean.sex = if (AppState.getUser().isRealLogin()) basicInfo.getSex() else "/"
            userBean.birthday = if (AppState.getUser().isRealLogin()) basicInfo.birthday else "/"

            return userBean
        }
    }
}
