package app.di.fragment

import android.os.CountDownTimer

class SmsCountDownTimer(
    private val holder: CountDownHolder,
    millisInFuture: Long,
    countDownInterval: Long
) : CountDownTimer(
    millisInFuture, countDownInterval
) {
    override fun onTick(millisUntilFinished: Long) {
        // Truncates to whole seconds: 59500 ms shows 59.
        val sec = (millisUntilFinished / 1000.toLong()).toInt()

        // Keeps the button disabled for the whole countdown so no new code can be requested.
        holder.fragment.mDataBinding.btnGetSmsCodeSaf.isEnabled = false
        holder.fragment.mDataBinding.btnGetSmsCodeSaf.text = "\u91cd\u65b0\u53d1\u9001(" + sec + "s)"
    }

    override fun onFinish() {
        // Re-enables the button and puts back its resource label.
        holder.fragment.mDataBinding.btnGetSmsCodeSaf.isEnabled = true
        holder.fragment.mDataBinding.btnGetSmsCodeSaf.setText(2131821130)
    }
}
