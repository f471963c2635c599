package app.translate.listener;

import android.os.CountDownTimer;

import com.hd.trans.R;
import com.hd.trans.ui.activity.SimulHomeActivity2;
import com.hd.trans.ui.fragment.SimulInterpretFragment2;
import com.hd.trans.utils.ToastUtils;

/**
 * 计时器
 */
public class SimulHomeTimer2 extends CountDownTimer {
    public final SimulHomeActivity2 activity;
    /**
     * countDownInterval   倒计时单位 ms
     * millisInFuture：   倒计时间长度ms
     */
    public SimulHomeTimer2(SimulHomeActivity2 activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        //每间隔countDownInterval 调用一次
    }

    // 计时时间结束
    @Override
    public void onFinish() {
        // Only the interpreting page is told about expiry and taken off the back stack.
        // Any other current fragment of SimulHomeActivity2 gets just the toast below.
        if (activity.currentFragment instanceof SimulInterpretFragment2) {
            ((SimulInterpretFragment2) activity.currentFragment).onTimeExpired();
            activity.getSupportFragmentManager().popBackStack();
        }
        ToastUtils.showNormal(R.string.voice_free_time_over);
        // The timer cancels itself at the end of its own finish callback. onTick does nothing, so
        // expiry is the only event that matters.
        this.cancel();
    }
}
