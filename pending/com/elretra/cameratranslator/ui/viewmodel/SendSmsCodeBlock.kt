package com.elretra.cameratranslator.ui.viewmodel

import com.elretra.frame.base.ToastType

class SendSmsCodeBlock(private val model: LoginViewModel, private val account: String, private val imageCode: String, private val startCountTime: () -> Unit) {
	suspend fun run() {
		model.request(true, ToastType.NONE) { model.userRepository.sendSmsCode(account, imageCode, "quicklogin") }.onSuccess {
			// The countdown starts only when the send succeeds, so any failure leaves it
			// unstarted.
			startCountTime()
			model.showMessage("短信发送成功")
		}.e?.let {
			when (it.errorCode) {
				// these codes switch to the image code input and load a new image
				28001, 28002 -> {
					model.loginStatus.value = 2
					model.loadImageCode()
				}
				else -> model.showMessage(it.message)
			}
		}
	}
}
