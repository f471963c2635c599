/*
 * Runs the phone-number login screen, which shares a LoginViewModel with its host activity and
 * other fragments in it. Clicks are routed through onViewClick into view-model calls, and the
 * screen reacts to the view model's status codes and captcha bitmaps through LiveData observers
 * set up in initView. Login and WeChat login are refused until the privacy checkbox is ticked. A
 * successful SMS request starts a 60-second countdown. The WeChat receiver registered in onCreate
 * is paired with the unregister call in onDestroy, which also cancels the countdown.
 */
package com.elretra.cameratranslator.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.fragment.app.activityViewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.model.bean.RCLoginType
import com.elretra.cameratranslator.ui.viewmodel.LoginViewModel
import com.elretra.cameratranslator.utils.SecurityUtils
import app.analytics.playPulseAnimation
import androidx.core.widget.PopupWindowCompat
import app.di.fragment.PhoneLoginCheckListener
import app.di.fragment.PhoneLoginFragmentBase
import app.di.fragment.SmsCountDownTimer
import app.prefs.AppSettings
import app.ui.util.ViewUtils
import app.ui.binding2.PhoneLoginBinding
import app.ui.dialog2.PrivacyTipPopup

/**
 * Registers this fragment with ARouter under this path, so it is opened by path rather than by
 * class.
 */
@Route(path = "/app/LoginPhone")
class RCPhoneLoginFragment : PhoneLoginFragmentBase<PhoneLoginBinding>() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Activity-scoped, so this instance outlives the fragment's view and is the same object other
     * fragments of the activity see.
     */
    private val loginViewModel: LoginViewModel by activityViewModels()
    val privacyPopup: PrivacyTipPopup by lazy { PrivacyTipPopup(requireBetterActivity()) }
    /**
     * 60 * 1000L gives 60000 ms in total, ticking every 1000 ms, so about 60 ticks; it is built on
     * first use.
     */
    private val countDownTimer: SmsCountDownTimer by lazy { SmsCountDownTimer(this, 60 * 1000L, 1000) }

    override fun initView(dataBinding: PhoneLoginBinding) {
        dataBinding.setClick(this)
        // The old WeChat entry shows only when the saved login type is WECHAT.
        ViewUtils.setVisible(dataBinding.oldLoginWx, AppSettings.loginType == RCLoginType.WECHAT)

        observeViewModel(loginViewModel)
        // 1 shows the phone number error, 2 asks for the image code
        observeLiveData(loginViewModel.loginStatusData) {
            val binding = mDataBinding as PhoneLoginBinding
            ViewUtils.setVisible(binding.tvErrorPhone, it == 1)
            ViewUtils.setVisible(binding.tvShowImage, it == 2)
            ViewUtils.setVisible(binding.rlImgCodeLogin, it == 2)
            // Any status other than 1 or 2 hides the error, the captcha label and the captcha row,
            // and moves no focus.
            when (it) {
                2 -> {
                    binding.etImgCodeSaf.requestFocus()
                }
            }
            if (it == 1) {
                binding.etNumberSaf.requestFocus()
            }
        }
        // Each new bitmap replaces the captcha image; tapping that image calls loadImageCode.
        observeLiveData(loginViewModel.bitmapData) {
            (mDataBinding as PhoneLoginBinding).ivImageCode.setImageBitmap(it)
        }
        (mDataBinding as PhoneLoginBinding).cbPrivacy.setOnCheckedChangeListener(PhoneLoginCheckListener(this))
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_phone_login
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must stay paired with unregisterWeChatReceiver in onDestroy.
        loginViewModel.registerWeChatReceiver()
        // The shared model outlives a screen made again (a rotation): it finishes this one.
        loginViewModel.context = requireActivity()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The timer was given this fragment, so it is stopped before the fragment goes away.
        countDownTimer.cancel()
        loginViewModel.unregisterWeChatReceiver()
    }

    @SuppressLint("RtlHardcoded")
    override fun onViewClick(view: View) {
        val loginBinding = mDataBinding as PhoneLoginBinding
        when {
            // Tapping the agreement text flips the checkbox, which also runs the
            // PhoneLoginCheckListener set in initView.
            view === loginBinding.tvPrivacyAgreement -> loginBinding.cbPrivacy.isChecked = !loginBinding.cbPrivacy.isChecked
            view === loginBinding.btnLogin -> {
                // With the box unticked, the tip pops up 50dp to the left of and 60dp above the
                // agreement text's drop-down spot, the text pulses, and no login call is made.
                if (!loginBinding.cbPrivacy.isChecked) {
                    PopupWindowCompat.showAsDropDown(
                        privacyPopup,
                        loginBinding.tvPrivacyAgreement,
                        -resources.getDimensionPixelOffset(R.dimen._50dp),
                        -resources.getDimensionPixelOffset(R.dimen._60dp),
                        Gravity.START
                    )
                    playPulseAnimation(loginBinding.tvPrivacyAgreement, 1.0f, 1.0f, 2.0f, 800)
                    return
                }
                // Spaces are removed, so "123 4567 8901" is sent as "12345678901".
                val phoneNumber = loginBinding.etNumberSaf.text.toString().replace(" ", "")
                val smsCode = loginBinding.etSmsCodeSaf.text.toString()
                val imgCode = loginBinding.etImgCodeSaf.text.toString()
                // The trailing lambda leaves this screen through a back press when the view model
                // invokes it.
                loginViewModel.phoneLogin(
                    phoneNumber,
                    smsCode,
                    imgCode
                ) {
                    requireBetterActivity().onBackPressed()
                }
            }
            // Unlike login, sending the code is not gated by the privacy checkbox, and the image
            // code is sent with the number.
            view === loginBinding.btnSendSms -> {
                val phoneNumber = loginBinding.etNumberSaf.text.toString().replace(" ", "")
                val imgCode = loginBinding.etImgCodeSaf.text.toString()
                loginViewModel.sendSmsCode(
                    phoneNumber,
                    imgCode
                ) {
                    // The countdown starts only when the view model calls back, not on every tap.
                    countDownTimer.start()
                }
            }
            view === loginBinding.ivImageCode -> loginViewModel.loadImageCode()
            view === loginBinding.ivBack -> requireBetterActivity().onBackPressed()
            view === loginBinding.btnWeChatLogin -> {
                // Same privacy gate as the login button before WeChat login starts.
                if (!loginBinding.cbPrivacy.isChecked) {
                    PopupWindowCompat.showAsDropDown(
                        privacyPopup,
                        loginBinding.tvPrivacyAgreement,
                        -resources.getDimensionPixelOffset(R.dimen._50dp),
                        -resources.getDimensionPixelOffset(R.dimen._60dp),
                        Gravity.START
                    )
                    playPulseAnimation(loginBinding.tvPrivacyAgreement, 1.0f, 1.0f, 2.0f, 800)
                    return
                }
                loginViewModel.startWeChatLogin()
            }
            view === loginBinding.tvUserProtocol -> SecurityUtils.toUserProtocol(
                requireBetterActivity(), true
            )
            view === loginBinding.tvPrivacyPolicy -> SecurityUtils.toPrivacy(requireBetterActivity())
        }
    }
}
