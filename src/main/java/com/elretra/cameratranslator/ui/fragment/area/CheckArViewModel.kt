/*
 * Checks whether the device can run AR, using the Huawei AR Engine when isHuaWei is true and
 * Google ARCore otherwise, after a 200 ms delay in a coroutine started from viewModelScope. The
 * ordinal of the availability result goes to checkStepLive and is then mapped to one of three
 * ArState values on arStateLive. Screens read both through the read-only checkStep and arState
 * views. Both values are sent with postValue, so they can be set off the main thread.
 */
package com.elretra.cameratranslator.ui.fragment.area

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.util.ext.common.base.core.task.runTask
import app.analytics.EventTracker
import app.service.error.ContextProvider
import com.elretra.frame.base.BaseViewModel
import com.google.ar.core.ArCoreApk
import com.huawei.hiar.AREnginesApk
import com.hudun.sensors.bean.ContextProperty
import com.hudun.sensors.bean.HdContextProperties
import com.hudun.sensors.bean.HdEvent
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.Vector

/**
 * The AR check of [CheckArFragment] (the class stood nowhere; its members are the ones the screen
 * and [checkAr] use): the raw availability answer as the check's step, and its [ArState].
 */
class CheckArViewModel : BaseViewModel() {
    /**
     * Holds the raw availability ordinal last posted by checkAr.
     */
    val checkStepLive = MutableLiveData<Int>()
    val checkStep: LiveData<Int> = checkStepLive
    /**
     * Holds the ArState derived from that same ordinal.
     */
    val arStateLive = MutableLiveData<ArState>()
    val arState: LiveData<ArState> = arStateLive
}

/**
 * Returns nothing; results arrive only through the two LiveData fields, and each call starts a
 * separate check.
 */
fun CheckArViewModel.checkAr(isHuaWei: Boolean) {
    viewModelScope.launch {
        this@checkAr.launch {
            runTask {
                delay(200)
                val result: Int
                // availability is compared by the ordinal of the provider's availability enum
                if (isHuaWei) {
                    //华为
                    result = AREnginesApk.checkAvailability(ContextProvider.app).ordinal
                    checkStepLive.postValue(result)
                    when (result) {
                        // For AR Engine, ordinals 5 and 6 ask for an install or update and 7 means
                        // ready; any other ordinal is treated as not supported.
                        5, 6 -> {
                            arStateLive.postValue(ArState.AR_NEED_INSTALL_OR_UPDATE)
                        }
                        7 -> {
                            arStateLive.postValue(ArState.AR_READY)
                        }
                        else -> {
                            arStateLive.postValue(ArState.AR_NOT_SUPPORT)
                        }
                    }
                } else {

                    //谷歌
                    result = ArCoreApk.getInstance().checkAvailability(ContextProvider.app).ordinal
                    checkStepLive.postValue(result)
                    // Only the ARCore branch reports the ordinal, as the LABEL property of a view
                    // event, before the state is chosen.
                    EventTracker.view(
                        name = "AR环境检测",
                        properties = HdContextProperties().apply {
                            setProperty(
                                ContextProperty.LABEL,
                                Vector<HdEvent>().apply {
                                    add(HdEvent.HdEventView)
                                },
                                result
                            )
                        })
                    when (result) {
                        // ARCore uses its own numbers, one lower than the Huawei branch: ordinal 6
                        // posts AR_READY, 4 or 5 asks for an install or update, and 3 posts
                        // AR_NOT_SUPPORT.
                        4, 5 -> {
                            arStateLive.postValue(ArState.AR_NEED_INSTALL_OR_UPDATE)
                        }
                        6 -> {
                            arStateLive.postValue(ArState.AR_READY)
                        }
                        else -> {
                            arStateLive.postValue(ArState.AR_NOT_SUPPORT)
                        }

                    }
                }
            }
        }
    }
}
