package com.elretra.cameratranslator.ui.viewmodel

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import androidx.lifecycle.MutableLiveData
import app.analytics.DeviceIdHelper
import app.core.common.data.repository.UserRepository2
import app.prefs.AppSettings
import com.hudun.sensors.utils.ChannelUtil
import com.elretra.cameratranslator.model.bean.RCUser
import com.elretra.cameratranslator.model.ex.ApiException
import com.elretra.frame.base.BaseViewModel
import com.elretra.frame.base.ToastType

class LoginViewModel : BaseViewModel() {
    lateinit var userRepository: UserRepository2
    val currentUser = MutableLiveData<RCUser>()

    var context: Context? = null

    fun preInit() {
        launch {
            request(false, ToastType.NONE) {
                // Requires currentUser to already hold a username and a non-null usertoken; the !!
                // calls below throw otherwise.
                if (AppSettings.instance.isLogin()) {
                    try {
                        val loginUser = userRepository.checkToken(
                            currentUser.value!!.username,
                            currentUser.value!!.usertoken!!
                        )
                        // The token is only reused after checkToken succeeds; a failed
                        // loginByToken leaves currentUser unchanged.
                        if (loginUser.isSuccess) {
                            userRepository.loginByToken(
                                currentUser.value!!.username,
                                currentUser.value!!.usertoken!!
                            ).apply {
                                if (isSuccess)
                                    currentUser.postValue(userinfo)
                            }
                        }
                    }
                    catch (e: ApiException){
                        // Only code 10060 is handled; any other ApiException leaves currentUser as
                        // it was.
                        when(e.errorCode){
                            10060->{
                                // Clears the user first, so observers see an empty RCUser even if
                                // the device login below fails or is skipped.
                                currentUser.postValue(RCUser())
                                // A null context gives a null channel, which is not "VIVO", so
                                // device login still runs.
                                if (getChannel(context) != "VIVO") {
                                    val result =
                                        userRepository.loginByDevice(DeviceIdHelper.getDeviceId())
                                    if (result.isSuccess) currentUser.postValue(result.userinfo)
                                }
                            }
                        }
                    }
                }else{
                    if (getChannel(context) != "VIVO") {
                        val result = userRepository.loginByDevice(DeviceIdHelper.getDeviceId())
                        if (result.isSuccess) currentUser.postValue(result.userinfo)
                    }
                }


            }
        }

    }
}

// Channel from ChannelUtil, falling back to the SENSORS_CHANNEL manifest meta-data when it is empty.
private fun getChannel(ctx: Context?): String? {
    // Callers compare the result with "VIVO", so null counts as any other channel.
    if (ctx == null) return null
    var channel = ""
    try {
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
                // A missing key turns into the text "null" here, not an empty string.
                channel = metaData.getString("SENSORS_CHANNEL").toString()
            }
        }
    } catch (e: PackageManager.NameNotFoundException) {
        e.printStackTrace()
    }
    return channel
}
