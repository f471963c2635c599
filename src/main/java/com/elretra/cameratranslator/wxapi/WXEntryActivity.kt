/*
 * Receives the WeChat SDK callback for a login request and relays the outcome to the app through a
 * local broadcast. onCreate builds the API with the configured app id and passes the launch intent
 * to handleIntent, which calls back onReq or onResp on this activity. onResp broadcasts and then
 * finishes, so the screen lasts for a single response.
 */
package com.elretra.cameratranslator.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.WindowManager
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.prefs.AppSettings
import app.service.error.ContextProvider as KeyboardUtils
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class WXEntryActivity : Activity(), IWXAPIEventHandler {
    lateinit var api: IWXAPI

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )

        api = WXAPIFactory.createWXAPI(
            this,
            AppSettings.wxAppId,
            false
        )
        api.handleIntent(intent, this)
    }

    @SensorsDataInstrumented
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        PushAutoTrackHelper.onNewIntent(this, intent)
    }

    override fun onReq(baseReq: BaseReq) {
        Log.d("TAG", "onReq() called with: baseReq = [$baseReq]")
    }

    override fun onResp(baseResp: BaseResp) {
        // The broadcast goes out in every branch, but only a successful SendAuth.Resp adds the
        // "code" extra. Receivers therefore treat a missing code as a failed or cancelled login.
        val intent = Intent("com.elretra.cameratranslator.wechatcode")
        when (baseResp.errCode) {
            BaseResp.ErrCode.ERR_USER_CANCEL -> {
                // Cancel and denial each get their own toast; every other non-OK code falls
                // through to the generic failure toast below.
                KeyboardUtils.showToast("用户取消登录")
            }
            BaseResp.ErrCode.ERR_AUTH_DENIED -> {
                KeyboardUtils.showToast("用户拒绝授权")
            }
            BaseResp.ErrCode.ERR_OK -> {
                // An ERR_OK from any other response type still sends the broadcast, but with no
                // code.
                if (baseResp is SendAuth.Resp) {
                    intent.putExtra("code", baseResp.code)
                }
            }
            else -> {
                KeyboardUtils.showToast("登录失败")
            }
        }
        LocalBroadcastManager.getInstance(this)
            .sendBroadcast(intent)
        finish()
    }
}
