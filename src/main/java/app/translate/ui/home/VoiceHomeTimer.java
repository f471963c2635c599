/*
 * Countdown for free voice time on the voice home screen: a tick does nothing, and when it
 * finishes it ends the current recording through the activity and shows the time-over message.
 */
package app.translate.ui.home;

import android.os.CountDownTimer;

import com.hd.trans.utils.ToastUtils;
import com.elretra.cameratranslator.R;
import com.elretra.cameratranslator.ui.tools.activity.VoiceHomeTwoNewActivity;

public class VoiceHomeTimer extends CountDownTimer {

	private final VoiceHomeTwoNewActivity activity;

	public VoiceHomeTimer(VoiceHomeTwoNewActivity activity, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.activity = activity;
	}

	@Override
	public void onFinish() {
		VoiceHomeTwoNewActivity.finishRecording(activity);
		ToastUtils.showNormal(R.string.voice_free_time_over);
	}

	@Override
	public void onTick(long millisUntilFinished) {

	}
}
