/*
 * When the swap animation ends, it exchanges the source and target languages on the activity's
 * view model; start and repeat events are ignored.
 */
package app.translate.ui.home;

import android.view.animation.Animation;

import com.hd.trans.db.bean.HuDunLanguage;
import com.elretra.cameratranslator.ui.tools.activity.VoiceHomeTwoNewActivity;

public class SwapLanguageAnimationListener implements Animation.AnimationListener {

	private final VoiceHomeTwoNewActivity activity;

	public SwapLanguageAnimationListener(VoiceHomeTwoNewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// The source is kept in a local first, because setting it to the target value would
		// otherwise lose it.
		HuDunLanguage language = activity.viewModel.getLanguageFrom().getValue();
		activity.viewModel.setLanguageFrom(activity.viewModel.getLanguageTo().getValue());
		activity.viewModel.setLanguageTo(language);
		animation.cancel();
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}
}
