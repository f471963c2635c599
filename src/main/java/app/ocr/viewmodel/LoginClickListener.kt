/*
 * Handles clicks on controls in the auth UI by parsing each click's JSON payload into a JObj. It
 * acts only on code 700002 when the privacy box is unchecked: it pulses the protocol view and
 * shows the presenter's privacy popup, anchored at the checkbox. Other codes, or a checked box, do
 * nothing.
 */
package app.ocr.viewmodel

import android.content.Context
import android.view.Gravity
import android.view.View
import androidx.core.widget.PopupWindowCompat
import com.mobile.auth.gatewayauth.AuthUIControlClickListener
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.ui.viewmodel.RCLoginPresenter
import app.analytics.playPulseAnimation
import app.service.error.ContextProvider

class LoginClickListener(private val presenter: RCLoginPresenter) : AuthUIControlClickListener {
    override fun onClick(code: String, context: Context?, obj: String) {
        // The payload is parsed for every click, before the code is checked, not only for code
        // 700002.
        val jb: RCLoginPresenter.JObj = presenter.gson.fromJson(obj, JObjTypeToken().type)
        when (code) {
            "700002" -> {
                if (jb.isChecked) {//隐私协议被选中
                } else {//隐私协议未被选中
                    //隐私协议未勾选时，点击其他按钮弹框提示用户

                    // 尝试获取协议视图对象
                    val protocolView: View? = presenter.protocolView

                    // 如果协议视图对象可用
                    if (protocolView != null) {
                        // Both the protocol view and the checkbox must be present; the checkbox
                        // anchors the popup, which is why it is later force-unwrapped with !!.
                        if (presenter.checkBox != null) {
                            playPulseAnimation(protocolView, 1f, 1f, 2f, 800.toLong())

                            // 显示隐私信息弹窗
                            val xOffset =
                                -ContextProvider.context.resources.getDimensionPixelOffset(R.dimen.size40)
                            // Both offsets are negated dimensions, so the popup moves up and
                            // toward the start side of its anchor.
                            val yOffset =
                                -ContextProvider.context.resources.getDimensionPixelOffset(R.dimen.size70)
                            PopupWindowCompat.showAsDropDown(
                                RCLoginPresenter.getPrivacyPopup(presenter), presenter.checkBox!!, xOffset,
                                yOffset, Gravity.START
                            )
                        }
                    }
                }
            }
        }
    }
}
