/*
 * Starts a WeChat authorization request inside the model's request wrapper. When no WeChat app id
 * is stored, it first fetches one and caches it. Any AppException raised in that block goes to
 * WeChatLoginFailureHandler.
 */
package com.elretra.cameratranslator.ui.viewmodel

import android.text.TextUtils
import app.prefs.AppSettings
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class WeChatLoginAction(val model: LoginViewModel) {
	suspend fun run() {
		model.request {
			var wxAppId: String? = AppSettings.wxAppId
			// Only a run with no cached id calls the server. Later runs reuse the value saved in
			// AppSettings.
			if (TextUtils.isEmpty(wxAppId)) {
				wxAppId = model.userRepository.getWeChatAppId().appid
				AppSettings.wxAppId = wxAppId
			}

			val iwxapi: IWXAPI = WXAPIFactory.createWXAPI(model.context, wxAppId, true)
			if (!iwxapi.isWXAppInstalled) {
				model.showMessage("没有安装微信")
				return@request
			}

			model.unregisterWeChatReceiver()
			iwxapi.registerApp(wxAppId)
			val weChatReq = SendAuth.Req()
			weChatReq.scope = "snsapi_userinfo"
			weChatReq.state = "wechat_sdk_demo_test"
			iwxapi.sendReq(weChatReq)
		}.exception?.let { WeChatLoginFailureHandler(this).onFailure(it) }
	}
}
