package com.elretra.cameratranslator.ui.viewmodel

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper

class WeChatReceiver(private val outerReceiver: WeChatReceiverOwner) : BroadcastReceiver() {

	@SuppressLint("LogNotTimber")
	override fun onReceive(context: Context?, intent: Intent?) {
		PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
		val code: String? = intent?.getStringExtra("code")
		val model: LoginViewModel = outerReceiver.owner
		// A missing intent, a missing extra or an empty code all count as a failed login rather
		// than being ignored.
		if (!TextUtils.isEmpty(code)) {
			model.doWeChatLogin(code!!)
		} else model.reportLoginFailure()
	}
}
