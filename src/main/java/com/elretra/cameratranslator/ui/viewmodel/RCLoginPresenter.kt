/*
 * Sets up a one-key phone-number login page on PhoneNumberAuthHelper and turns the token it yields
 * into a logged-in user through UserRepository2. The init block builds the helper with a token
 * listener wrapping this presenter, clears earlier registrations, adds a custom XML layout and UI
 * config, then attaches click and result listeners. When the custom layout attaches, the SDK's own
 * protocol text and checkbox are looked up and kept in fields until detach, so the WeChat button
 * can check agreement first. oneKeyLogin stores the login type and the user, notifies, and closes
 * the page; the finish hooks write a code into loginState and close it as well.
 */
package com.elretra.cameratranslator.ui.viewmodel

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Build
import android.view.Gravity
import android.view.View
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.mobile.auth.gatewayauth.AuthRegisterXmlConfig
import com.mobile.auth.gatewayauth.AuthUIConfig
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.model.bean.RCLiveUser
import com.elretra.cameratranslator.model.bean.RCLoginType
import com.elretra.cameratranslator.utils.SecurityUtils
import app.analytics.playPulseAnimation
import common.router.AppRouter
import androidx.core.widget.PopupWindowCompat
import app.prefs.AppSettings
import app.data.remote.UserRepository2
import app.service.error.ContextProvider
import app.ui.dialog2.PrivacyTipPopup
import app.ocr.viewmodel.LoginClickListener
import app.ocr.viewmodel.OneKeyLoginCloseListener
import app.ocr.viewmodel.OneKeyLoginTokenListener
import app.core.ui.view.setOnClick
import app.common.ktx.base.core.lib.ext.visible
import kotlinx.coroutines.launch

/**
 * The suppression covers holding a Context and view references in fields; protocolView and
 * checkBox are nulled on detach, while mContext lives as long as the presenter.
 */
@SuppressLint("StaticFieldLeak")
class RCLoginPresenter(
    val mContext: Context,
    val gson: Gson,
    userRepository: UserRepository2,
    val user: RCLiveUser
) : LoginViewModel(mContext, userRepository, user) {

    /**
     * Receives 2 from finishSdk and onInitialized and 1 from finishActivity, so observers can tell
     * those exits apart.
     */
    val loginState = MutableLiveData<Int>()
    /**
     * Assigned first thing in init, so every member call made after construction finds it set.
     */
    lateinit var mPhoneNumberAuthHelper: PhoneNumberAuthHelper

    /**
     * The popup is built only on first use; mContext must be an AppCompatActivity by then or the
     * cast throws ClassCastException.
     */
    private val privacyPopupLazy = lazy {
        PrivacyTipPopup(mContext as AppCompatActivity)
    }

    /**
     * These three views belong to the SDK's page and are filled in on attach; they stay null while
     * the page is not in a window.
     */
    var protocolView: View? = null
    var checkboxContainer: FrameLayout? = null
    var checkBox: CheckBox? = null

    companion object {
        @JvmStatic
        fun navigateToPhoneLogin(presenter: RCLoginPresenter) {
            AppRouter.build("/app/LoginPhone")
                .withBoolean("dialog", true)
                .navigation(presenter.mContext)
        }

        @JvmStatic
        fun getPrivacyPopup(presenter: RCLoginPresenter): PrivacyTipPopup {
            return presenter.privacyPopupLazy.value
        }
    }

    /**
     * Called after a successful login, from the close button, and from onInitialized and
     * finishActivity.
     */
    fun quitLoginPage() {
        mPhoneNumberAuthHelper.quitLoginPage()
    }

    init {
        // The token listener wraps this presenter, so the SDK's callbacks can reach its members.
        mPhoneNumberAuthHelper = PhoneNumberAuthHelper.getInstance(mContext, OneKeyLoginTokenListener(this))

        mPhoneNumberAuthHelper.apply {
            // Clearing first removes any XML or view registrations already on the helper, so this
            // layout is not stacked on top of earlier ones.
            removeAuthRegisterXmlConfig()
            removeAuthRegisterViewConfig()

            addAuthRegisterXmlConfig(
                AuthRegisterXmlConfig.Builder()
                    .setLayout(R.layout.auth_layout, object : AbstractPnsViewDelegate() {
                        override fun onViewCreated(view: View) {
                            // Lookups wait for attach because the SDK's protocol and checkbox
                            // views are only reachable from the window root once the layout is in
                            // it.
                            view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                                @SuppressLint("RtlHardcoded")
                                override fun onViewAttachedToWindow(v: View?) {
                                    v?.let {
                                        val root = it.rootView
                                        protocolView = root.findViewById(com.mobile.auth.R.id.authsdk_protocol_view)
                                        val warningView = root.findViewById<TextView>(R.id.tv_vip)
                                        // The warning shows only when the user still needs a bound
                                        // number, the same test oneKeyLogin branches on.
                                        warningView.visible(user.value.needBindVirtual())
                                        checkboxContainer = root.rootView.findViewById(com.mobile.auth.R.id.authsdk_checkbox_view)
                                        // The checkbox is taken as the container's first child;
                                        // any other child type makes this cast throw.
                                        checkBox = checkboxContainer!!.getChildAt(0) as CheckBox
                                        // Moves the SDK's protocol text below its login button,
                                        // with a top margin of 60 raw pixels rather than a dp
                                        // value.
                                        val protocolViewLayoutParams = (protocolView?.layoutParams) as RelativeLayout.LayoutParams
                                        protocolViewLayoutParams.addRule(RelativeLayout.BELOW, com.mobile.auth.R.id.authsdk_login_view)
                                        protocolViewLayoutParams.topMargin = 60
                                        // This unqualified findViewById resolves to the delegate's
                                        // lookup within the custom layout.
                                        val wxLogin = findViewById(R.id.btn_wechat_login)
                                        wxLogin.setOnClick {
                                            checkBox?.setOnCheckedChangeListener { _, _ -> }
                                            if (checkBox != null) {
                                                // When the agreement is unchecked, the protocol text
                                                // pulses and the tip popup drops from the checkbox
                                                // shifted 15dp left and 20dp up; if protocolView is
                                                // null the tap does nothing, and if checkBox is null
                                                // no branch runs.
                                                if (!checkBox!!.isChecked) {
                                                    // Without the agreement accepted, draw attention to it first
                                                    protocolView?.let { protocol ->
                                                        playPulseAnimation(protocol, 1.0f, 1.0f, 2.0f, 800L)
                                                        PopupWindowCompat.showAsDropDown(
                                                            getPrivacyPopup(this@RCLoginPresenter),
                                                            checkBox!!,
                                                            -ContextProvider.getContext().resources.getDimensionPixelOffset(R.dimen.dp15),
                                                            -ContextProvider.getContext().resources.getDimensionPixelOffset(R.dimen.dp20),
                                                            Gravity.START
                                                        )
                                                    }
                                                } else {
                                                    // Only a checked agreement reaches the WeChat login.
                                                    startWeChatLogin()
                                                }
                                            }
                                        }
                                        val close = findViewById(R.id.img_exit_wechat)
                                        close.setOnClick { this@RCLoginPresenter.quitLoginPage() }
                                        // Marks the last used login method: only the indicator
                                        // matching the stored type is shown, so a different stored
                                        // type leaves all three hidden.
                                        val loginType = AppSettings.loginType()
                                        val login = findViewById(R.id.old_login)
                                        login.visible(loginType == RCLoginType.ONEKEY)
                                        val tvPhone3 = findViewById(R.id.old_login3)
                                        tvPhone3.visible(loginType == RCLoginType.PHONE)
                                        val wxLogin2 = findViewById(R.id.old_login2)
                                        wxLogin2.visible(loginType == RCLoginType.WECHAT)
                                    }
                                }

                                // Dropping the references keeps a later tap from using views of a
                                // page that has left the window.
                                override fun onViewDetachedFromWindow(v: View?) {
                                    protocolView = null
                                    checkBox = null
                                }
                            })

                        }
                    })
                    .build())

            // Only on API level 26 does the page follow the orientation of the activity behind it;
            // every other level uses sensor portrait.
            val orientation = if (Build.VERSION.SDK_INT == 26) {
                ActivityInfo.SCREEN_ORIENTATION_BEHIND
            } else {
                ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
            }

            // Privacy links come from SecurityUtils, sizes are dimension resources converted to
            // pixels, and the button background is passed by resource name rather than by
            // drawable.
            setAuthUIConfig(
                AuthUIConfig.Builder()
                    .setAppPrivacyOne("《用户协议》", SecurityUtils.usageUrl)
                    .setAppPrivacyTwo("《隐私政策》", SecurityUtils.policyUrl)
                    .setPrivacyBefore(ContextProvider.getContext().resources.getString(R.string.auth_login_login_in))
                    .setAppPrivacyColor(
                        Color.parseColor("#FF34373B"),
                        Color.parseColor("#FF4F8dFF")
                    )
                    .setLogoImgDrawable(ContextProvider.getContext().resources.getDrawable(R.mipmap.logohomeicon))
                    .setLogBtnToastHidden(true)
                    .setCheckboxHidden(false)
                    .setLogoWidth(ContextProvider.getContext().resources.getDimensionPixelOffset(R.dimen.dp60))
                    .setLogoHeight(ContextProvider.getContext().resources.getDimensionPixelOffset(R.dimen.dp60))
                    .setLogoOffsetY(ContextProvider.getContext().resources.getDimensionPixelOffset(R.dimen.dp10))
                    .setNavHidden(true)
                    .setLogoHidden(false)
                    .setSloganHidden(true)
                    .setSwitchAccHidden(false)
                    .setPrivacyTextSize(12)
                    .setStatusBarColor(Color.WHITE)
                    .setStatusBarUIFlag(1)
                    .setLightColor(true)
                    .setNavHidden(true)
                    .setSloganHidden(true)
                    .setLogBtnText("本机号码一键登录")
                    .setLogBtnTextSize(15)
                    .setLogBtnTextColor(Color.parseColor("#FFFFFFFF"))
                    .setLogBtnOffsetY(ContextProvider.getContext().resources.getDimensionPixelOffset(R.dimen.dp80))
                    .setLogBtnHeight(ContextProvider.getContext().resources.getDimensionPixelOffset(R.dimen.dp46))
                    .setLogBtnWidth(ContextProvider.getContext().resources.getDimensionPixelOffset(R.dimen.dp280))
                    .setLogBtnBackgroundPath(ContextProvider.getContext().resources.getResourceName(R.drawable.shape_round_blue_gradient))
                    .setSwitchAccText("其他账号登录 >")
                    .setSwitchOffsetY(ContextProvider.getContext().resources.getDimensionPixelOffset(R.dimen.dp120))
                    .setSwitchAccTextColor(Color.parseColor("#FF8B99B3"))
                    .setSwitchAccTextSize(13)
                    .setPrivacyOffsetY_B(0)
                    .setVendorPrivacyPrefix("《")
                    .setVendorPrivacySuffix("》")
                    .setNumberSize(17)
                    .setNumFieldOffsetY(ContextProvider.getContext().resources.getDimensionPixelOffset(R.dimen.dp40))
                    .setNumberColor(Color.parseColor("#FF34373B"))
                    .setScreenOrientation(orientation)
                    .create()
            )

            // Button taps go to LoginClickListener bound to this presenter; the result listener is
            // a shared object, not created per presenter.
            setUIClickListener(LoginClickListener(this@RCLoginPresenter))
            setActivityResultListener(OneKeyLoginCloseListener)
        }
    }

    /**
     * Logs in with the one-key token; a user that still needs a bound number
     * is bound first and then logged in with the returned credentials.
     */
    fun oneKeyLogin(token: String) {
        viewModelScope.launch {
            // The block's result feeds onSuccess or onError below, so both branches must return
            // the same response type.
            request {
                if (!user.value.needBindVirtual()) {
                    userRepository.oneKeyLogin(token, 1)
                } else {
                    // A failed bind result is returned as it is, without calling memprofile; on
                    // success the profile is fetched with the bind result's username and token,
                    // and a null usertoken throws inside the request block.
                    val result = userRepository.virtualBindOneKeyLogin(token)
                    if (!result.isSuccess) {
                        result
                    } else {
                        userRepository.memprofile(result.userinfo.username, result.userinfo.usertoken!!)
                    }
                }
            }.onSuccess {
                // The order matters: the login type and user are stored before listeners are
                // notified, and the page closes last.
                AppSettings.setLoginType(RCLoginType.ONEKEY)
                user.value = it.userinfo
                notifyLoginSuccess(user.value)
                quitLoginPage()
            }.onError {
                // Hiding the SDK's loading indicator leaves the page usable for another try before
                // the failure is reported.
                mPhoneNumberAuthHelper.hideLoginLoading()
                it.printStackTrace()
                reportLoginFailure()
            }
        }
    }

    /**
     * Unlike the two overrides below, this only sets the state and leaves the login page open.
     */
    fun finishSdk() {
        loginState.value = 2
    }

    override fun onInitialized() {
        loginState.value = 2
        quitLoginPage()
    }

    override fun finishActivity() {
        loginState.value = 1
        quitLoginPage()
    }

    /**
     * Value type carrying a single checked flag.
     */
    data class JObj(val isChecked: Boolean)
}
