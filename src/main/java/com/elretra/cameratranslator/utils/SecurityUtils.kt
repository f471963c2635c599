package com.elretra.cameratranslator.utils

import android.content.Context
import com.alibaba.android.arouter.launcher.ARouter

/**
 * The user-agreement and privacy-policy pages: AppUrl.init sets them to the first reachable host, and
 * until then they are the copies in the app's assets. The to* members open them in the agreement
 * web page (/app/PATH_AGREE_WEB).
 */
object SecurityUtils {
    var usageUrl: String = "file:///android_asset/web/userinfo.html"

    var policyUrl: String = "file:///android_asset/web/privacy.html"

    /** Java callers reach the object through instance. */
    @JvmStatic
    val instance: SecurityUtils
        get() = this

    private fun openAgreement(context: Context, url: String, title: String, animation: Boolean) {
        ARouter.getInstance().build("/app/PATH_AGREE_WEB")
            .withString("url", url)
            .withString("title", title)
            .withBoolean("animation", animation)
            .navigation(context)
    }

    /** The user agreement; [animation] opens it with the slide-in host. */
    fun toUserProtocol(context: Context, animation: Boolean) {
        openAgreement(context, usageUrl, "用户协议", animation)
    }

    fun toPrivacy(context: Context) {
        openAgreement(context, policyUrl, "隐私政策", true)
    }

    fun openPrivacyPolicy(context: Context, animation: Boolean) {
        openAgreement(context, policyUrl, "隐私政策", animation)
    }

    /**
     * The summary, the personal-information list and the third-party list are sections of the
     * privacy policy; the first commit keeps no separate address for them, so each opens the policy
     * under its own title.
     */
    fun toAbstractPrivacy(context: Context) {
        openAgreement(context, policyUrl, "隐私政策摘要", true)
    }

    fun toPersonInfo(context: Context) {
        openAgreement(context, policyUrl, "个人信息收集清单", true)
    }

    fun toThirdUrl(context: Context) {
        openAgreement(context, policyUrl, "第三方信息共享清单", true)
    }
}
