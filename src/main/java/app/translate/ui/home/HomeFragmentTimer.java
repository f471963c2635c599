/*
 * Countdown for free listening time on the simultaneous-translation home screen. A tick does no
 * work. When it finishes, it stops the current fragment's components, pops the back stack, shows
 * the time-over message and cancels itself.
 */
package app.translate.ui.home;

import android.os.CountDownTimer;

import androidx.fragment.app.Fragment;

import app.exec.listeners.SimulTranslateFragment;
import app.exec.listeners.VoiceTranslateFragment;
import com.hd.trans.utils.ToastUtils;
import com.elretra.cameratranslator.R;
import com.elretra.cameratranslator.ui.tools.activity.SimulHomeActivity2New;

public class HomeFragmentTimer extends CountDownTimer {

	private final SimulHomeActivity2New activity;

	/**
	 * millisInFuture is the total countdown and countDownInterval is the tick period; since onTick
	 * is empty, only the total has an effect.
	 */
	public HomeFragmentTimer(SimulHomeActivity2New activity, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.activity = activity;
	}

	@Override
	public void onFinish() {
		// When the countdown runs out, a simultaneous or voice translate fragment stops listening; any
		// other fragment just gets the notice.
		Fragment fragment = this.activity.currentFragment;
		if (fragment instanceof SimulTranslateFragment) {
			((SimulTranslateFragment) fragment).stopAll();
			activity.getSupportFragmentManager().popBackStack();
		} else if (fragment instanceof VoiceTranslateFragment) {
			((VoiceTranslateFragment) fragment).releaseComponents();
			activity.getSupportFragmentManager().popBackStack();
		}
		ToastUtils.showNormal(R.string.voice_free_time_over);
		cancel();
	}

	@Override
	public void onTick(long millisUntilFinished) {

	}
}
