/*
 * Receives the auth SDK's token results as JSON strings and passes them to the presenter. Both
 * callbacks first hide loading, then parse a TokenRet and branch on its code. On failure, the
 * login page always closes; any code other than 700000 also broadcasts a close event and opens
 * phone login.
 */
package app.ocr.viewmodel

import com.jeremyliao.liveeventbus.LiveEventBus
import com.mobile.auth.gatewayauth.TokenResultListener
import com.mobile.auth.gatewayauth.model.TokenRet
import com.elretra.cameratranslator.model.bean.RCEvent
import com.elretra.cameratranslator.ui.viewmodel.RCLoginPresenter

class OneKeyLoginTokenListener(private val presenter: RCLoginPresenter) : TokenResultListener {
    override fun onTokenFailed(ret: String) {
        presenter.hideLoading()
        val tokenRet: TokenRet = presenter.gson.fromJson(ret, FailedTokenRetType().type)
        when (tokenRet.code) {
            "700000" -> presenter.quitLoginPage()
            else -> {
                //其他失败码：关闭登录页，发出关闭事件并转到手机号登录
                presenter.quitLoginPage()
                LiveEventBus
                    .get<RCEvent.OneKeyLoginClose>("KEY_ONE_KEY_LOGIN_CLOSE")
                    .post(RCEvent.OneKeyLoginClose())
                // The close event is posted before navigation and is the same one that
                // OneKeyLoginCloseListener sends.
                RCLoginPresenter.navigateToPhoneLogin(presenter)
            }
        }
    }

    override fun onTokenSuccess(ret: String) {
        presenter.hideLoading()
        // Only the success path catches exceptions: a parse error or an exception thrown by the
        // handled branches shows a failure message instead.
        try {
            val tokenRet: TokenRet = presenter.gson.fromJson(
                ret, SuccessTokenRetType().getType()
            )
            when (tokenRet.code) {
                //拿到token，执行一键登录
                "600000" -> presenter.oneKeyLogin(tokenRet.token)
                "600001" -> {}
                "600013" -> {
                    presenter.quitLoginPage()
                    RCLoginPresenter.navigateToPhoneLogin(presenter)
                }
            }
        } catch (e: Exception) {
            presenter.showMessage("一键登录失败")
        }
    }
}
