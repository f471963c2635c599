package com.elretra.cameratranslator.ui.fragment

import common.router.AppLog
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.fragment.app.activityViewModels
import app.core.base.anim.animateScale
import app.core.base.databinding.ToolbarBinding3
import app.core.base.ui.dialog.PrivacyTipPopup
import app.core.base.ui.fragment.LoginCheckedListener
import app.core.base.ui.fragment.WeChatLoginHiltFragment
import app.prefs.UserSessionManager
import app.frame.common.core.util.view.ext.setVisible
import com.alibaba.android.arouter.facade.annotation.Route
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.model.bean.RCLoginType
import com.elretra.cameratranslator.ui.viewmodel.LoginViewModel
import com.elretra.cameratranslator.utils.SecurityUtils
import lib.ui.widget.DeviceInfo

@Route(path = "/app/LoginWechat")
class RCWeChatLoginFragment : WeChatLoginHiltFragment() {

    /**
     * Scoped to the host activity, so this fragment shares one LoginViewModel with anything else
     * in that activity.
     */
    private val loginViewModel: LoginViewModel by activityViewModels()
    override val layoutId: Int
        get() = R.layout.app_fragment_login_wechat

    /**
     * Created lazily on the first login tap without consent, then reused; it needs an attached
     * activity.
     */
    private val privacyPopup: PrivacyTipPopup by lazy {
        PrivacyTipPopup(requireBetterActivity())
    }

    override fun setupBinding(dataBinding: ToolbarBinding3) {
        observeViewModel(loginViewModel)
        dataBinding.click = this
        val loginType = UserSessionManager.getLoginType()
        dataBinding.oldLoginPhone.setVisible(loginType === RCLoginType.PHONE)
        dataBinding.oldLoginWechat.setVisible(loginType === RCLoginType.WECHAT)
        dataBinding.cbPrivacy.setOnCheckedChangeListener(LoginCheckedListener(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered once per fragment instance, not per view, and paired with the unregister in
        // onDestroy so the receiver never outlives the fragment.
        loginViewModel.registerWeChatReceiver()
    }

    override fun onDestroy() {
        super.onDestroy()
        loginViewModel.unregisterWeChatReceiver()
    }

    @SuppressLint("RtlHardcoded")
    override fun onViewClick(view: View) {
        // Tapping the tip text toggles the checkbox, which also fires the LoginCheckedListener.
        if (view == mDataBinding.privacyTipView) {
            val isChecked =  mDataBinding.cbPrivacy.isChecked
            mDataBinding.cbPrivacy.isChecked = isChecked.not()
        } else if (view == mDataBinding.ivBack) {
            requireBetterActivity().onBackPressed()
        } else if (view == mDataBinding.btnLogin) {
            // Privacy terms not accepted yet: show the tip and draw attention to it
            if (mDataBinding.cbPrivacy.isChecked.not()) {
                // Negative offsets place the popup up and to the start of the tip view.
                DeviceInfo.show(
                    privacyPopup,
                    mDataBinding.privacyTipView,
                    -resources.getDimensionPixelOffset(R.dimen.gap100),
                    -resources.getDimensionPixelOffset(R.dimen.gap76),
                    Gravity.START
                )
                mDataBinding.privacyTipView.animateScale(1f, 1f, 2f, 800)
                return
            }
            loginViewModel.startWeChatLogin()
        } else if (view == mDataBinding.tvPhoneLogin) {
            AppLog.build("/app/LoginPhone")
                .withBoolean("dialog", true)
                .navigation(requireBetterActivity())
            // Closes this screen after opening phone login, so backing out of phone login does not
            // return here.
            requireBetterActivity().onBackPressed()
        } else if (view == mDataBinding.tvUserProtocol) {
            SecurityUtils.toUserProtocol(requireBetterActivity(), true)
        } else if (view == mDataBinding.tvPrivacy) {
            SecurityUtils.toPrivacy(requireBetterActivity())
        }
    }
}
