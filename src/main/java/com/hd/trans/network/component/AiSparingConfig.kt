package com.hd.trans.network.component

import com.hd.trans.network.bean.UserInfoBean

/**
 * Settings of an AI sparring task: the anchor whose lips the video shows, the user signing the
 * requests, the AI's system setting, the voice, the speech key, whether the AI answers or the heard
 * text is spoken back, audio or video, and the video's size.
 */
class AiSparingConfig private constructor(builder: Builder) {
    val aiAnchor: AiSparringManager.AiAnchor = builder.aiAnchor
    val userInfoBean: UserInfoBean? = builder.userInfoBean
    val aiSetting: String? = builder.aiSetting
    val ttsCode: String? = builder.ttsCode
    val aliKey: String? = builder.aliKey
    val isAiSparing: Boolean = builder.isAiSparing
    val mediaType: AiSparringManager.MediaType = builder.mediaType
    val screenWidth: Int = builder.screenWidth
    val screenHeight: Int = builder.screenHeight

    class Builder {
        var aiAnchor = AiSparringManager.AiAnchor.W3_720
        var userInfoBean: UserInfoBean? = null
        var aiSetting: String? = null
        var ttsCode: String? = null
        var aliKey: String? = null
        var isAiSparing = true
        var mediaType = AiSparringManager.MediaType.Audio
        var screenWidth = 0
        var screenHeight = 0

        fun setAiAnchor(aiAnchor: AiSparringManager.AiAnchor) = apply { this.aiAnchor = aiAnchor }
        fun setUserInfoBean(userInfoBean: UserInfoBean?) = apply { this.userInfoBean = userInfoBean }
        fun setAiSetting(aiSetting: String?) = apply { this.aiSetting = aiSetting }
        fun setTtsCode(ttsCode: String?) = apply { this.ttsCode = ttsCode }
        fun setAliKey(aliKey: String?) = apply { this.aliKey = aliKey }
        fun setAiSparing(isAiSparing: Boolean) = apply { this.isAiSparing = isAiSparing }
        fun setMediaType(mediaType: AiSparringManager.MediaType) = apply { this.mediaType = mediaType }
        fun setScreenWidth(screenWidth: Int) = apply { this.screenWidth = screenWidth }
        fun setScreenHeight(screenHeight: Int) = apply { this.screenHeight = screenHeight }

        fun build() = AiSparingConfig(this)
    }
}
