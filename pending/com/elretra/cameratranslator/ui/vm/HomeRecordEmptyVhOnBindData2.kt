/*
 * Logs an analytics event, then opens the camera home screen from the empty record row with a zoom
 * transition.
 */
package com.elretra.cameratranslator.ui.vm

import android.content.Intent
import app.ui.common.album.task.HomeRecordEmptyVh
import app.ui.common.analytics.Analytics
import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.ui.activity.CameraHomeNewActivity
import com.elretra.cameratranslator.ui.listener.TranslateLimitListener

class HomeRecordEmptyVhOnBindData2(private val holder: HomeRecordEmptyVh) : () -> Unit {
    override fun invoke() {
        Analytics.logEvent("记录页", groupName = "拍照翻译")
        holder.activity.let {
            // The static listener is assigned before launch, so it is in place when the new screen
            // starts.
            CameraHomeNewActivity.limitListener = TranslateLimitListener.create()
            val intent = Intent(it, CameraHomeNewActivity::class.java)
            it.startActivity(intent, null)
            // Comes right after startActivity, so the zoom applies to this transition.
            it.overridePendingTransition(R.anim.zoomin, R.anim.zoomout_no)
        }
    }
}
