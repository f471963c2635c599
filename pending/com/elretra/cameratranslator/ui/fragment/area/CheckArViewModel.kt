package com.elretra.cameratranslator.ui.fragment.area

import androidx.lifecycle.viewModelScope
import app.exec.coroutine.base.internal.util.task.runTask
import app.main.core.analytics.Analytics
import app.service.error.ContextProvider
import app.main.core.feature.viewmodel.ar.CheckArViewModel
import com.google.ar.core.ArCoreApk
import com.huawei.hiar.AREnginesApk
import com.hudun.sensors.bean.ContextProperty
import com.hudun.sensors.bean.HdContextProperties
import com.hudun.sensors.bean.HdEvent
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.util.Vector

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
                    // Observers receive the raw ordinal, not the mapped ArState.
                    loadingStateLive.postValue(result)
                    when (result) {
                        // The ordinals 5, 6 and 7 depend on the order of AR Engine's enum, so a
                        // reordered enum silently changes this mapping.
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
                    loadingStateLive.postValue(result)
                    // Only the Google branch sends this event, with the raw ordinal as its label.
                    Analytics.track(
                        eventName = "AR环境检测",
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
                        // ArCore ordinals 4 and 5 are SUPPORTED_NOT_INSTALLED and
                        // SUPPORTED_APK_TOO_OLD, and 6 is SUPPORTED_INSTALLED. Transient states
                        // such as UNKNOWN_CHECKING fall to AR_NOT_SUPPORT, and no recheck is made.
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
