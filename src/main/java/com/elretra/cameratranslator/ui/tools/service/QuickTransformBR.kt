/*
 * Pairs a broadcast receiver, which hands each broadcast to the analytics push helper before
 * anything else, with a nested injectable view model. The view model holds the local and OCR
 * repositories and two observable holders, one for an OCR record and one for an integer status.
 */
package com.elretra.cameratranslator.ui.tools.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import app.data.remote.LocalRepository
import app.data.remote.OcrRepository
import com.elretra.cameratranslator.model.bean.RCOcrRecordBean
import com.elretra.frame.base.BaseViewModel
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import javax.inject.Inject

class QuickTransformBR : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
        // The handler is never set on this receiver, so every broadcast ends here
        throw UninitializedPropertyAccessException("lateinit property handler has not been initialized")
    }

    /**
     * Constructor injection supplies both repositories; both LiveData fields start with no value,
     * so observers receive nothing until a value is set or posted.
     */
    class QuickTransformViewModel @Inject constructor(
        val mLocalRepository: LocalRepository,
        val mOcrRepository: OcrRepository
    ) : BaseViewModel() {
        val ocrRecordLiveData = MutableLiveData<RCOcrRecordBean>()
        val statusLiveData = MutableLiveData<Int>()
    }

}
