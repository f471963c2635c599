/*
 * Shows a promotional dialog a delay after the service is started, unless a cashier fragment is
 * open or the user has a forever membership. Each start posts one task to a main-thread handler.
 * When the task runs, it takes the activity from ActivityStack, scans its fragments to set the
 * shared cashierVisible flag, and may show MarketingCampaignDialog and record the show time in
 * AppSettings. Every path through the task ends by stopping the service.
 */
package com.elretra.cameratranslator.utils

import android.app.Service
import android.content.Intent
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import lib.core.base.app.ActivityStack
import app.prefs.AppSettings
import app.ui.dialog2.MarketingCampaignDialog
import com.elretra.cameratranslator.model.bean.VipType
import com.elretra.cameratranslator.ui.fragment.cashier.CashierFragment
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class MarketingCampaignService : Service() {

    /**
     * Both fields are static and shared by every instance; DELAY_MILLIS is read on each start, so
     * a change only affects later starts.
     */
    companion object {

        var cashierVisible = false

        // 延迟时间，单位为毫秒
        var DELAY_MILLIS = 60_000L
    }

    /**
     * Bound to the main looper, so the posted task runs on the UI thread, where fragment
     * transactions and dialogs are allowed.
     */
    private val handler = Handler(Looper.getMainLooper())

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        PushAutoTrackHelper.onServiceStartCommand(this, intent, flags, startId)
        handler.postDelayed({
            val activityStack = ActivityStack.instance
            //需要处理的Activity
            val activity = activityStack?.activity as? AppCompatActivity
            // Without an AppCompatActivity there is no fragment manager to show the dialog with,
            // so the service ends at once.
            if (activity == null) {
                stopSelf()
                return@postDelayed
            }
            cashierVisible = false

            //如果是收银台界面不弹框
            activity.supportFragmentManager.fragments.forEach {
                // The check passes when CashierFragment's class is assignable to the fragment's
                // runtime class, which includes a plain CashierFragment.
                if (it::class.java.isAssignableFrom(CashierFragment::class.java)) {
                    "fragments:${it::class.java}"
                    cashierVisible = true
                }
            }

            if (!cashierVisible) {
                cashierVisible = false
                // 非终身无广告会员，非终身会员，弹出促销窗口
                if (!AppSettings.getUserInfo().isForEverNew() && AppSettings.getUserInfo().getVipType() != VipType.Forever) {
                    //显示对话框
                    val marketingDialog = MarketingCampaignDialog()
                    val fm = activity.supportFragmentManager
                    // Showing after the state is saved would throw IllegalStateException, so the
                    // dialog is skipped and no show time is stamped.
                    if (!fm.isStateSaved) {
                        marketingDialog.show(fm, "MarketingCampaignFrameLibDialog")
                        AppSettings.lastMarketingShowTime = System.currentTimeMillis()
                        GlobalScope.launch {
                            marketingDialog.showDialog()
                        }
                    }
                }
            }
            stopSelf()

        }, DELAY_MILLIS)
        // If the process is killed before the delay ends, the system does not recreate the
        // service.
        return START_NOT_STICKY
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }
}
