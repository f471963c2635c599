/*
 * Counts down to midnight for the stored VIP package and posts the formatted remaining time on
 * LiveEventBus key "KEY_ORDER_COUNT_DOWN" every 100 ms. State lives in AppSettings: start creates
 * the timer and records startTime, and pause subtracts the time elapsed since then from
 * orderCountDown and stamps orderCountDownTime. clear and the timer's finish both reset the
 * package and both counters, so pause expects start to have run first.
 */
package app.analytics

import android.os.CountDownTimer
import app.prefs.AppSettings
import com.jeremyliao.liveeventbus.LiveEventBus
import com.elretra.cameratranslator.global.VipPackage
import com.elretra.cameratranslator.model.bean.RCEvent
import com.elretra.cameratranslator.utils.DateUtils

object OrderCountDownManager {
    var timer: CountDownTimer? = null
    var startTime: Long = 0


    fun start() {
        val millisUntilMidnight = DateUtils.getMillisUntilMidnight()
        // A package id of 0, or no time left before midnight, resets the stored state instead of
        // starting a timer.
        if (AppSettings.vipPackage.id == 0 || millisUntilMidnight<=0) {
            clear()
        } else {
            // Cancels any earlier timer so repeated start calls never leave two timers posting
            // ticks.
            timer?.cancel()
            timer = object : CountDownTimer(millisUntilMidnight, 100) {
                override fun onFinish() {
                    // 归零事件只创建，不发送
                    RCEvent.OrderCountDown(DateUtils.formatCountdown(0))
                    AppSettings.orderCountDown = 0
                    AppSettings.orderCountDownTime = 0
                    AppSettings.vipPackage = VipPackage()
                }

                override fun onTick(millisUntilFinished: Long) {
                    LiveEventBus.get<Any>("KEY_ORDER_COUNT_DOWN")
                        .post(RCEvent.OrderCountDown(DateUtils.formatCountdown(millisUntilFinished)))
                }
            }
            timer?.start()
            startTime = System.currentTimeMillis()
        }
    }

    fun pause() {
        if (AppSettings.vipPackage.id != 0) {
            val endTime = System.currentTimeMillis()
            // For example, an orderCountDown of 60000 with start 15000 ms earlier leaves 45000.
            // The timer's own length comes from midnight, not from this value.
            val newOrderCountDown = AppSettings.orderCountDown - (endTime - startTime)
            AppSettings.orderCountDown = newOrderCountDown
            AppSettings.orderCountDownTime = System.currentTimeMillis()
        } else {
            clear()
        }
        timer?.cancel()
    }

    fun clear() {
        // 归零事件只创建，不发送
        RCEvent.OrderCountDown(DateUtils.formatCountdown(0))
        AppSettings.orderCountDown = 0
        AppSettings.orderCountDownTime = 0
        AppSettings.vipPackage=VipPackage()
    }
}
