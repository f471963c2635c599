/*
 * Receives the WeChat SDK callback for a payment and republishes the result on the LiveEventBus
 * channel "KEY_PAY_RESULT" as an EventPayResult tagged WECHAT. Both onCreate and onNewIntent pass
 * their intent to handleIntent, which calls onResp. onResp maps the error code to SUCCESS, CANCEL
 * or FAIL and then finishes the activity.
 */
package com.elretra.cameratranslator.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Window
import com.jeremyliao.liveeventbus.LiveEventBus
import com.elretra.cameratranslator.model.bean.RCEvent
import com.elretra.cameratranslator.model.bean.RCPayStatus
import com.elretra.cameratranslator.model.bean.RCPayWay
import app.prefs.AppSettings
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class WXPayEntryActivity : Activity(), IWXAPIEventHandler {

    lateinit var api: IWXAPI

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        api = WXAPIFactory.createWXAPI(this, AppSettings.wxAppId)
        api.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent) {
        PushAutoTrackHelper.onNewIntent(this, intent)
        super.onNewIntent(intent)
        // Replaces the stored intent so that later getIntent calls return the redelivered intent
        // rather than the original launch intent.
        this.intent = intent
        api.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq) {}
    override fun onResp(baseResp: BaseResp) {
        // A response of any other type posts nothing, but the activity still finishes below.
        if (baseResp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // Only a PayResp carries extData; any other response falls back to an empty string.
            val data = if (baseResp is PayResp){
                baseResp.extData
            }else{
                ""
            }
            when(baseResp.errCode){
                BaseResp.ErrCode.ERR_OK -> {
                    // Success is posted after a 1000 ms delay, while cancel and failure are posted
                    // at once.
                    LiveEventBus.get<RCEvent.EventPayResult>("KEY_PAY_RESULT")
                        .postDelay(RCEvent.EventPayResult(data,RCPayWay.WECHAT,RCPayStatus.SUCCESS),1000)
                }
                BaseResp.ErrCode.ERR_USER_CANCEL -> {
                    LiveEventBus.get<RCEvent.EventPayResult>("KEY_PAY_RESULT")
                        .post(RCEvent.EventPayResult(data,RCPayWay.WECHAT,RCPayStatus.CANCEL))
                }
                else -> {
                    LiveEventBus.get<RCEvent.EventPayResult>("KEY_PAY_RESULT")
                        .post(RCEvent.EventPayResult(data,RCPayWay.WECHAT,RCPayStatus.FAIL))
                }
            }
        }
        finish()
    }
}
