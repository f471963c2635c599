/*
 * Drives the login screen: it restores or creates a session at startup and signs users in by
 * WeChat or by phone and SMS code. Every outcome goes into the shared currentUser holder.
 * Successful logins also go to the UserSessionManager login type, analytics and a LiveEventBus
 * event. The screen reads its state from loginStatusData and bitmapData. The WeChat code arrives
 * by local broadcast, so registerWeChatReceiver must run before the WeChat flow returns and
 * unregisterWeChatReceiver must run afterwards. The distribution channel read by getChannel
 * decides whether a device account is registered.
 */
package com.elretra.cameratranslator.ui.viewmodel

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.hudun.sensors.bean.HdLoginResult
import com.hudun.sensors.bean.HdLoginType
import com.jeremyliao.liveeventbus.LiveEventBus
import app.analytics.Analytics
import app.prefs.UserSessionManager
import com.elretra.cameratranslator.model.bean.RCEvent
import com.elretra.cameratranslator.model.bean.RCLiveUser
import com.elretra.cameratranslator.model.bean.RCLoginType
import com.elretra.cameratranslator.model.bean.RCUser
import com.elretra.frame.base.BaseViewModel
import kotlinx.coroutines.launch
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import app.analytics.DeviceIdHelper
import app.data.remote.UserRepository2
import app.prefs.AppSettings
import com.hudun.sensors.utils.ChannelUtil
import com.elretra.cameratranslator.model.ex.ApiException
import com.elretra.frame.base.ToastType

/**
 * Open so subclasses can override the onInitialized, onLoginError and finishActivity hooks.
 */
open class LoginViewModel(
    // The host activity; a screen made again (a rotation) keeps this model and sets it to itself.
    var context: Context,
    val userRepository: UserRepository2,
    val currentUser: RCLiveUser
) : BaseViewModel() {

    /**
     * The only value set here is 2, after sendSmsCode gets error 28001 or 28002.
     */
    private val loginStatus = MutableLiveData<Int>()
    val loginStatusData: LiveData<Int>
        get() = loginStatus

    /**
     * Written only by loadImageCode on success, so observers keep the last image when a fetch
     * fails.
     */
    internal val bitmapState = MutableLiveData<Bitmap>()
    val bitmapData: LiveData<Bitmap>
        get() = bitmapState

    open fun onInitialized() = Unit

    open fun onLoginError() = Unit

    /**
     * With a stored login, the token is checked and, if valid, the profile is refreshed into
     * currentUser. Error 10060 clears the user and registers a device account by device id.
     * Without a login, the same registration runs. Both registrations are skipped on the VIVO
     * channel. Other ApiException codes are caught and ignored.
     */
    fun preInit() {
        launch {
            request(false, ToastType.NONE) {
                if (AppSettings.instance.isLogin()) {
                    try {
                        val loginUser = userRepository.checkToken(
                            currentUser.value.username,
                            currentUser.value.usertoken!!
                        )
                        if (loginUser.isSuccess) {
                            userRepository.memprofile(
                                currentUser.value.username,
                                currentUser.value.usertoken!!
                            ).apply {
                                if (isSuccess)
                                    currentUser.postValue(userinfo)
                            }
                        }
                    }
                    catch (e: ApiException){
                        when(e.errorCode){
                            10060->{
                                // Cleared first, so the old user is gone even when registration is
                                // skipped or fails.
                                currentUser.postValue(RCUser())
                                if (getChannel(context) != "VIVO") {
                                    val result =
                                        userRepository.virtualRegister(DeviceIdHelper.getDeviceId())
                                    if (result.isSuccess) currentUser.postValue(result.userinfo)
                                }
                            }
                        }
                    }
                }else{
                    // getChannel returns null only for a null context, and null is not "VIVO", so
                    // registration would run.
                    if (getChannel(context) != "VIVO") {
                        val result = userRepository.virtualRegister(DeviceIdHelper.getDeviceId())
                        if (result.isSuccess) currentUser.postValue(result.userinfo)
                    }
                }


            }
        }

    }

    fun startWeChatLogin() {
        // Tied to viewModelScope, so the flow is cancelled when this model is cleared.
        viewModelScope.launch {
            WeChatLoginAction(this@LoginViewModel).run()
        }
    }

    // Receives the WeChat authorization code broadcast and logs in with it
    private val weChatReceiverLazy = lazy { WeChatReceiver(this) }

    fun registerWeChatReceiver() {
        // The action must match the one the WeChat code sender broadcasts, or the receiver never
        // fires.
        val filter = IntentFilter("com.elretra.cameratranslator.wechatcode")
        LocalBroadcastManager.getInstance(context).registerReceiver(weChatReceiverLazy.value, filter)
    }

    fun unregisterWeChatReceiver() {
        // Uses the same lazy instance registered above, so the one registered receiver is the one
        // removed.
        LocalBroadcastManager.getInstance(context).unregisterReceiver(weChatReceiverLazy.value)
    }

    /**
     * A null code is sent as an empty string. A user who needs binding links the WeChat account
     * (type 3) to the device account, and the profile is then fetched with the token from that
     * bind. If binding fails, the plain WeChat result is used instead.
     */
    suspend fun doWeChatLogin(code: String?) {
        request(true) {
            val apiResult = userRepository
                .weChatLogin(code ?: "", "0", 1)
            // Example: needBindVirtual() false returns the WeChat result as is; a failed WeChat
            // login also returns here, so onError runs.
            if (!currentUser.value.needBindVirtual() || !apiResult.isSuccess) {
                return@request apiResult
            }
            // Bind the virtual account, then log in again with its token
            val bindVirtualResult = userRepository.virtualBindOpenId(apiResult.userinfo.username, 3)
            if (!bindVirtualResult.isSuccess) {
                return@request apiResult
            }
            return@request userRepository.memprofile(
                apiResult.userinfo.username,
                bindVirtualResult.userinfo.usertoken
            )
        }.onSuccess {
            // Saved before notifyLoginSuccess, which reads it to pick the analytics login type.
            UserSessionManager.saveLoginType(RCLoginType.WECHAT)
            currentUser.value = it.userinfo
            // Passes currentUser.value after it is set, so the new user is reported.
            notifyLoginSuccess(currentUser.value)
            finishActivity()
        }.onError {
            onLoginError()
            reportLoginFailure()
        }
    }

    /**
     * Chooses the analytics type and username from the stored login type, then broadcasts the user
     * to observers of KEY_LOGIN_SUCCESS.
     */
    fun notifyLoginSuccess(user: RCUser) {
        var loginType = HdLoginType.OneKeyLogin
        // Any login type other than PHONE or WECHAT is reported as OneKeyLogin with the current
        // user's username.
        val loginUsername = when (UserSessionManager.loginType()) {
            RCLoginType.PHONE -> {
                loginType = HdLoginType.Mobilephone
                UserSessionManager.currentUser().username
            }
            RCLoginType.WECHAT -> {
                loginType = HdLoginType.Weixin
                UserSessionManager.weixinUsername()
            }
            else -> {
                UserSessionManager.currentUser().username
            }
        }
        // login success
        Analytics.trackLogin(
            user,
            loginType,
            loginUsername,
            "",
            HdLoginResult.Success
        )
        LiveEventBus.get<RCEvent.LoginSuccess>("KEY_LOGIN_SUCCESS")
            .post(RCEvent.LoginSuccess(user))
    }

    /**
     * Reports an empty user with the OneKeyLogin type, whatever method was tried.
     */
    fun reportLoginFailure() {
        Analytics.trackLogin(
            RCUser(), HdLoginType.OneKeyLogin, "", "登陆失败", HdLoginResult.Fail
        )
    }

    /**
     * Requires context to be an Activity; any other Context throws ClassCastException here.
     */
    open fun finishActivity() = (context as Activity).finish()

    /**
     * Signs in with the phone number and SMS code (and the image code when one was asked for). A
     * user still on a device account binds the number to it instead. On success the user is
     * stored, the login reported and [onSuccess] run (without one, the login activity finishes).
     */
    fun phoneLogin(account: String, smsCode: String, imageCode: String, onSuccess: (() -> Unit)? = null) {
        viewModelScope.launch {
            request(true) {
                // The same three inputs go either to a fresh login or to binding the phone to the
                // device account.
                if (!currentUser.value.needBindVirtual()) {
                    userRepository.phoneLogin(account, smsCode, imageCode)
                } else {
                    userRepository.virtualBindPhone(account, smsCode, imageCode)
                }
            }.onSuccess { user ->
                UserSessionManager.setLoginType(RCLoginType.PHONE)
                currentUser.value = user.userinfo
                notifyLoginSuccess(currentUser.value)
                // A caller that handles navigation itself passes onSuccess, so the activity stays
                // open.
                if (onSuccess != null) onSuccess() else finishActivity()
            }.onError {
                reportLoginFailure()
            }
        }
    }

    /**
     * Asks for the SMS code; [startCountTime] runs only when it was sent. When the server wants an
     * image code first (28001, 28002) the image-code input is shown and a new image loaded.
     */
    fun sendSmsCode(account: String, imageCode: String, startCountTime: () -> Unit) {
        viewModelScope.launch {
            // ToastType.NONE keeps request silent, so this method chooses the messages itself.
            val result = request(true, ToastType.NONE) { userRepository.getSmsCode(account, imageCode, "quicklogin") }
            result.onSuccess {
                startCountTime()
                showMessage("短信发送成功")
            }
            // Checked separately from onSuccess: image-code errors change the screen, and any
            // other error shows its message.
            result.exception?.let {
                when (it.errorCode) {
                    28001, 28002 -> {
                        // Tells the observer to show the image-code input before the new image
                        // arrives.
                        loginStatus.value = 2
                        loadImageCode()
                    }
                    else -> showMessage(it.message)
                }
            }
        }
    }

    /** A new image code; a failed fetch keeps the shown one. */
    fun loadImageCode() {
        viewModelScope.launch {
            // Uses request defaults, unlike the silent calls above.
            request {
                userRepository.getImageCode()
            }.onSuccess { bitmap: Bitmap ->
                bitmapState.value = bitmap
            }
        }
    }
}

// Channel from ChannelUtil, falling back to the SENSORS_CHANNEL manifest meta-data when it is empty.
private fun getChannel(ctx: Context?): String? {
    // A null context yields null rather than an empty string.
    if (ctx == null) return null
    var channel = ""
    try {
        // An empty default means an empty result falls through to the manifest lookup.
        channel = ChannelUtil.getChannel(ctx, "")
        if (channel != "") return channel
    } catch (e: PackageManager.NameNotFoundException) {
        e.printStackTrace()
    }
    try {
        val packageManager = ctx.packageManager
        if (packageManager != null) {
            val applicationInfo: ApplicationInfo =
                packageManager.getApplicationInfo(ctx.packageName, PackageManager.GET_META_DATA)
            val metaData = applicationInfo.metaData
            if (metaData != null) {
                // With no SENSORS_CHANNEL key, getString gives null, and toString() turns it into
                // the text "null".
                channel = metaData.getString("SENSORS_CHANNEL").toString()
            }
        }
    } catch (e: PackageManager.NameNotFoundException) {
        e.printStackTrace()
    }
    // Empty when ChannelUtil gives nothing and the meta-data is missing or its lookup fails.
    return channel
}
