/*
 * Reports a login failure on the owning action's model and ignores the exception details.
 */
package com.elretra.cameratranslator.ui.viewmodel

import com.elretra.frame.exception.AppException

class WeChatLoginFailureHandler(private val owner: WeChatLoginAction) {
	fun onFailure(e: AppException) {
		owner.model.reportLoginFailure()
	}
}
