/*
 * A countdown that keeps the send-SMS button disabled and shows the remaining seconds on each
 * tick. When time runs out, it re-enables the button with its default label.
 */
package app.di.fragment

import com.elretra.cameratranslator.R
import com.elretra.cameratranslator.ui.fragment.RCPhoneLoginFragment

import android.os.CountDownTimer

class SmsCountDownTimer(
    private val fragment: RCPhoneLoginFragment,
    millisInFuture: Long,
    countDownInterval: Long
) : CountDownTimer(
    millisInFuture, countDownInterval
) {
    override fun onTick(millisUntilFinished: Long) {
        // Integer division drops the remainder, so 59500 ms left shows 59.
        val sec = (millisUntilFinished / 1000.toLong()).toInt()

        // Disabling happens on every tick rather than once at the start.
        fragment.mDataBinding.btnSendSms.isEnabled = false
        fragment.mDataBinding.btnSendSms.text = "\u91cd\u65b0\u53d1\u9001(" + sec + "s)"
    }

    override fun onFinish() {
        fragment.mDataBinding.btnSendSms.isEnabled = true
        fragment.mDataBinding.btnSendSms.setText(R.string.login_get_sms_code)
    }
}
