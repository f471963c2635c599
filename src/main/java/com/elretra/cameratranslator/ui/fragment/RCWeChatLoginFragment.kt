/*
 * Shows the WeChat login screen, reached through the router at "/app/LoginWechat", and shares
 * LoginViewModel with its host activity. onCreate registers the view model's WeChat receiver and
 * onDestroy unregisters it, so the two calls pair up once per fragment instance. initView picks
 * which icons to show from the stored login type and wires the click handler and the consent
 * checkbox. onViewClick dispatches on the tapped view, and WeChat login starts only once the
 * checkbox is ticked.
 */
package com.elretra.cameratranslator.ui.fragment

import common.router.AppRouter
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.fragment.app.activityViewModels
import app.analytics.playPulseAnimation
import androidx.core.widget.PopupWindowCompat
import app.translator.main.databinding.ToolbarBinding3
import app.ui.dialog2.PrivacyTipPopup
import app.di.fragment.LoginCheckedListener
import app.di.fragment.WeChatLoginHiltFragment
import app.prefs.UserSessionManager
import app.common.ktx.base.core.lib.ext.visible
import com.alibaba.android.arouter.facade.annotation.Route
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.model.bean.RCLoginType
import com.elretra.cameratranslator.ui.viewmodel.LoginViewModel
import com.elretra.cameratranslator.utils.SecurityUtils

@Route(path = "/app/LoginWechat")
class RCWeChatLoginFragment : WeChatLoginHiltFragment<ToolbarBinding3>() {

    /**
     * Scoped to the activity, so other fragments in the same activity share this instance and its
     * state.
     */
    private val loginViewModel: LoginViewModel by activityViewModels()
    override fun getLayoutId(): Int = R.layout.fragment_wechat_login

    /**
     * The popup is built on first access, so the activity is only required once the tip is first
     * shown.
     */
    val privacyPopupLazy = lazy {
        PrivacyTipPopup(requireBetterActivity())
    }
    private val privacyPopup: PrivacyTipPopup by privacyPopupLazy

    override fun initView(dataBinding: ToolbarBinding3) {
        observeViewModel(loginViewModel)
        dataBinding.setClick(this)
        val loginType = UserSessionManager.getLoginType()
        // Compared by identity: PHONE shows only moreIcon, WECHAT shows only closeIcon, and any
        // other type hides both.
        dataBinding.moreIcon.visible(loginType === RCLoginType.PHONE)
        dataBinding.closeIcon.visible(loginType === RCLoginType.WECHAT)
        dataBinding.checkBox.setOnCheckedChangeListener(LoginCheckedListener(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loginViewModel.registerWeChatReceiver()
        // The shared model outlives a screen made again (a rotation): it finishes this one.
        loginViewModel.context = requireActivity()
    }

    override fun onDestroy() {
        super.onDestroy()
        loginViewModel.unregisterWeChatReceiver()
    }

    @SuppressLint("RtlHardcoded")
    override fun onViewClick(view: View) {
        // A tap on the action bar flips the checkbox, so the whole bar works as the consent
        // toggle.
        if (view == mDataBinding.actionBar) {
            val isChecked =  mDataBinding.checkBox.isChecked
            mDataBinding.checkBox.isChecked = isChecked.not()
        } else if (view == mDataBinding.backButton) {
            requireBetterActivity().onBackPressed()
        } else if (view == mDataBinding.container) {
            // Privacy terms not accepted yet: show the tip and draw attention to it
            if (mDataBinding.checkBox.isChecked.not()) {
                // The negative offsets move the popup left and up from its drop-down spot under
                // the action bar.
                PopupWindowCompat.showAsDropDown(
                    privacyPopup,
                    mDataBinding.actionBar,
                    -resources.getDimensionPixelOffset(R.dimen.gap100),
                    -resources.getDimensionPixelOffset(R.dimen.gap76),
                    Gravity.START
                )
                playPulseAnimation(mDataBinding.actionBar, 1f, 1f, 2f, 800)
                // Returns early, so no WeChat login starts without consent.
                return
            }
            loginViewModel.startWeChatLogin()
        } else if (view == mDataBinding.icon) {
            // Opens phone login as a dialog first, then pops this screen off the back stack.
            AppRouter.build("/app/LoginPhone")
                .withBoolean("dialog", true)
                .navigation(requireBetterActivity())
            requireBetterActivity().onBackPressed()
        } else if (view == mDataBinding.titleText) {
            SecurityUtils.toUserProtocol(requireBetterActivity(), true)
        } else if (view == mDataBinding.subtitleText) {
            SecurityUtils.toPrivacy(requireBetterActivity())
        }
    }
}
