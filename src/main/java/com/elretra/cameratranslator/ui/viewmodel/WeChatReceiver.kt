/*
 * Reads the code extra from a received broadcast and hands it to the view model's WeChat login,
 * launched in its viewModelScope.
 */
package com.elretra.cameratranslator.ui.viewmodel

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import kotlinx.coroutines.launch

class WeChatReceiver(private val model: LoginViewModel) : BroadcastReceiver() {

	@SuppressLint("LogNotTimber")
	override fun onReceive(context: Context?, intent: Intent?) {
		PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
		val code: String? = intent?.getStringExtra("code")
		// An empty or missing code, including one from a null intent, is reported as a failed
		// login and is not passed on.
		if (!TextUtils.isEmpty(code)) {
			model.viewModelScope.launch { model.doWeChatLogin(code!!) }
		} else model.reportLoginFailure()
	}
}
