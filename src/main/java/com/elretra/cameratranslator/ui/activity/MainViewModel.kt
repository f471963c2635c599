/*
 * Runs the main screen's network and setup calls, each one launching its own coroutine in
 * viewModelScope and wrapping the work in the base class's request. Most results are not returned
 * but stored, in AppSettings, in the Config preferences or in ForeverPkgProvider.
 * getSoDownloadInfo is the one method that hands its result back, through a callback.
 * getCloudControlState does the most work: it finds the installed channel, checks whether the
 * remote settings apply to this build, and then writes free-use quotas and limit rules. The
 * methods share no state within this class, and nothing here requires them to be called in any
 * order.
 */
package com.elretra.cameratranslator.ui.activity

import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.elretra.cameratranslator.utils.runOnIO
import app.prefs.AppSettings
import app.network.remote.CloudControlRepository
import app.data.remote.UserRepository2
import app.network.remote.impl.SoDownloadRepository
import app.service.error.ContextProvider
import com.hd.trans.limit4Use.Limit4Use
import com.hd.trans.limit4Use.LimitConstants
import com.hd.trans.ui.base.TransInit
import com.hudun.sensors.utils.ChannelUtil
import com.elretra.cameratranslator.global.Config
import com.elretra.cameratranslator.model.bean.ForeverPkgProvider
import com.elretra.cameratranslator.model.bean.RCOcrType
import com.elretra.cameratranslator.model.local.LocalPicToPDF
import com.elretra.frame.base.BaseViewModel
import com.elretra.frame.base.ToastType
import kotlinx.coroutines.launch

class MainViewModel(
    val userRepository: UserRepository2,
    val cloudControlRepo: CloudControlRepository,
    val soDownloadRepo: SoDownloadRepository,
) :
    BaseViewModel() {
    val cloudControlUpdated = MutableLiveData<Boolean>()
    val serveTimeUpdated = MutableLiveData<Boolean>()

    /**
     * backCall runs exactly once per call, on success or on failure, so the caller always gets an
     * answer, even though the answer may be stale.
     */
    fun getSoDownloadInfo(armType: String, backCall: (resp: Any?) -> Unit) {
        viewModelScope.launch {
            request(toastType = ToastType.NONE) {
                soDownloadRepo.downloadSo("com.elretra.cameratranslator", armType)
            }.onSuccess { resp ->

                AppSettings.soDownloadResp = resp

                // The fresh response is cached first, so a later failed call can fall back to it.
                backCall(resp)

            }.onError {
                // fall back to the last stored download info
                backCall(AppSettings.soDownloadResp)
            }
        }
    }

    fun getCloudControlState() {
        viewModelScope.launch {
            request(toastType = ToastType.NONE) {
                val state = cloudControlRepo.getCloudControl("com.elretra.cameratranslator")
                val isStart = state.is_open

                // All edits are gathered on this one editor and written together by apply()
                // further down, so the stored keys change as a group.
                val prefs = Config.getPrefs().edit()

                // Resolves the channel from ChannelUtil first, then falls back to the
                // SENSORS_CHANNEL manifest meta-data when it gets an empty string. If appContext
                // is null, the whole value is null.
                val channelOfApk = ContextProvider.appContext?.let { context ->
                    var channel = ""
                    try {
                        channel = ChannelUtil.getChannel(context, "")
                    } catch (e: PackageManager.NameNotFoundException) {
                        e.printStackTrace()
                    }
                    if (channel == "") {
                        try {
                            val packageManager = context.packageManager
                            if (packageManager != null) {
                                val applicationInfo: ApplicationInfo = packageManager.getApplicationInfo(
                                    context.packageName, PackageManager.GET_META_DATA
                                )
                                val metaData: Bundle? = applicationInfo.metaData
                                if (metaData != null) {
                                    channel = metaData.getString("SENSORS_CHANNEL").toString()
                                }
                            }

                        } catch (e: PackageManager.NameNotFoundException) {
                            e.printStackTrace()
                        }
                    }
                    channel
                }

                // A null versions or channels list makes its own test null rather than false, so
                // it does not close the feature. Only a non-null list that lacks the hard-coded
                // version string or this channel forces the switch off.
                if (
                    (state.versions
                        ?.contains("1.8.4.1") == false) ||

                    (state.channels
                        ?.contains(channelOfApk) == false)
                ) {
                    prefs.putBoolean("is_cloud_control_open", false)
                } else {
                    prefs.putBoolean("is_cloud_control_open", state.is_open)

                    // The default of -1 means the first config ever received (version 0 or higher)
                    // is applied. For example, with 3 stored, a server version of 4 gets written
                    // and a server version of 3 is skipped.
                    val saveVersion = Config.getPrefs().getInt("cloud_control_version", -1)

                    if (isStart && state.cloud_version > saveVersion) {

                        prefs.putInt("cloud_control_version", state.cloud_version)

                        prefs.putInt("cloud_type", state.cloud_type)

                        // Type 2 sets a free-use count only for CameraTranslate. Any other type
                        // sets it for every RCOcrType, sets a limit rule for each click code, and
                        // stores the chat AI quotas.
                        if (state.cloud_type == 2) {
                            prefs.putInt(RCOcrType.CameraTranslate.name + "_free_times", state.free_times)

                        } else {
                            for (item in RCOcrType.values()) {

                                prefs.putInt(item.name + "_free_times", state.free_times)
                            }

                            // Called before Limit4Use.getInstance() is used just below, so the
                            // translation module has the application context when the rules are
                            // set.
                            TransInit.setTransApplicationContext(ContextProvider.appContext)
                            val clickCode = LimitConstants.getClickCode()
                            clickCode.forEach {
                                Limit4Use.getInstance().setLimitAllRule(Config.LimitRule(it, state.free_times))
                            }

                            prefs.putInt("chat_ai_not_vip_number", state.chat_ai_not_vip)
                            prefs.putInt("chat_ai_vip_number", state.chat_ai_vip)
                            // The same chat_ai_vip value is written under two keys.
                            prefs.putInt("chat_ai_vip_number_key", state.chat_ai_vip)

                        }


                    }
                }

                prefs.apply()


                // These settings are written whether or not the version and channel checks passed.
                AppSettings.saveArchivalInformation(state.archival_information)

                AppSettings.oaidKey = state.oaid_key
                AppSettings.experiencePhotoEnabled = state.function_switch.contains("ExperiencePhoto")
                AppSettings.chatAiEnabled = state.function_switch.contains("ChatAI")

                println("updateCloudControlState ---------");
            }
        }
    }

    fun createWatermark() {
        viewModelScope.launch {
            request(false, ToastType.NONE) {
                runOnIO {
                    LocalPicToPDF.createWatermark()
                }
            }
        }
    }

    fun getOCPCType() {
        viewModelScope.launch {
            request {
                runOnIO {
                    val ocpcType = userRepository.fetchOcpcType()
                    // A value that is not numeric is stored as 0; for example, "2" becomes 2 and
                    // "abc" becomes 0.
                    AppSettings.ocpcType = ocpcType.toIntOrNull() ?: 0
                }
            }
        }
    }

    fun getPkgInfo() {
        viewModelScope.launch {
            request {
                ForeverPkgProvider.save(userRepository.fetchPkgInfo())
            }
        }
    }

    fun updateServeTime() {
        viewModelScope.launch {
            request{
                runOnIO {
                    userRepository.updateServeTime()
                }
            }
        }
    }
}
