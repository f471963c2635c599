/*
 * Gates features by numeric code through the Limit4UseListenner callbacks. rule decides whether a
 * code may be used, intercept sends a blocked user to the login route or to the cashier with a
 * title derived from the code, and interceptPermission asks for permission before letting the
 * feature continue. One shared instance is exposed through the companion, and it keeps no state of
 * its own: membership is read from AppState on every call.
 */
package com.elretra.cameratranslator.ui.listener

import common.router.AppRouter
import androidx.appcompat.app.AppCompatActivity
import app.prefs.AppState
import app.service.error.ContextProvider
import com.hd.trans.limit4Use.Limit4UseListenner
import com.hd.trans.limit4Use.LimitConstants
import com.hd.trans.utils.PermissionCallback
import com.elretra.cameratranslator.model.bean.RCOcrType
import com.elretra.cameratranslator.router.RouterUtils
import com.elretra.cameratranslator.utils.PermissionHelper

/**
 * 功能权限监听
 */
class TranslateLimitListener private constructor() : Limit4UseListenner {

    companion object {
        @JvmStatic
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            TranslateLimitListener()
        }

        /** The one listener; callers name it create(), createListener() or getInstance(). */
        @JvmStatic
        fun create(): TranslateLimitListener = instance

        @JvmStatic
        fun createListener(): TranslateLimitListener = instance
    }

    override fun intercept(code: Int) {
        // Codes not listed here, such as 1040 or 1041, fall back to OCR_ALL, and its des becomes
        // the cashier title unless its ordinal matches one of the cases below.
        val type = when (code) {
            1025 -> RCOcrType.TextTranslate
            1027 -> RCOcrType.VoiceTranslate
            //同声传译
            1033 -> RCOcrType.SimultaneousInterpretation
            1042 -> RCOcrType.WebTranslate
            //AR拍照
            1043 -> RCOcrType.ARTranslate
            1044 -> RCOcrType.WordTranslate
            else -> {
                RCOcrType.OCR_ALL
            }
        }
        // When needBindVirtual() is true, the login route opens and the cashier is skipped
        // entirely.
        if (AppState.userInfo().needBindVirtual()) {
            AppRouter.build("/app/login").navigation(ContextProvider.getContext())
        } else {

            // 按类型序号选择收银台标题
            when (type.ordinal) {
                110 -> {
                    RouterUtils.instance.startCashier(ContextProvider.getContext(), "网页翻译")
                }

                112 -> {
                    RouterUtils.instance.startCashier(ContextProvider.getContext(), "取词翻译")
                }

                // This case calls the startCashier overload without a title, unlike the other
                // branches.
                114 -> {
                    RouterUtils.instance.startCashier(ContextProvider.getContext())
                }
                else -> {
                    RouterUtils.instance.startCashier(
                        ContextProvider.getContext(),
                        type.des
                    )
                }

            }
        }
    }

    override fun interceptPermission(
        activity: AppCompatActivity,
        code: Int,
        ss: Array<String>?,
        callback: PermissionCallback?
    ) {
        // Codes 1027 and 1033, which intercept maps to VoiceTranslate and
        // SimultaneousInterpretation, go through the description dialog, and doNext runs only when
        // the dialog invokes its lambda; any other code returns without calling callback.
        if (code == 1027 || code == 1033) {
            // 录音权限，未授权时先弹出权限说明
            PermissionHelper.showPermissionDescriptionDialog(activity) {
                callback?.doNext()
            }
        } else if (code == 1040 || code == 1041) {
            PermissionHelper.requestStoragePermission(activity, {
                callback?.doNext()
            })
        }
    }

    override fun rule(code: Int): Boolean {
        // Codes in clickCode need isRealVip, code 1 outside it needs isVip, and every other code
        // is allowed; for example, a user with isVip true and isRealVip false passes rule(1) but
        // fails any clickCode entry.
        return if (LimitConstants.clickCode.contains(code)) {
            AppState.userInfo().isRealVip()
        } else {
            if (code == 1) {
                AppState.userInfo().isVip()
            } else {
                true
            }
        }
    }

    override fun success(code: Int, extra: Int, value: Long) {

    }


}
