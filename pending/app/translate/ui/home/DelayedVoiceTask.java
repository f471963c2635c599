/*
 * Runnable that, when run, scrolls the scroll view in the binding held by the given result
 * callback; it keeps no state of its own.
 */
package app.translate.ui.home;

import com.elretra.cameratranslator.ui.tools.activity.VoiceHomeTwoNewActivity;

public final class DelayedVoiceTask implements Runnable {
	private final VoiceHomeTwoNewActivity.ResultCallback owner;

	public DelayedVoiceTask(VoiceHomeTwoNewActivity.ResultCallback owner) {
		this.owner = owner;
	}

	@Override // java.lang.Runnable
	public final void run() {
		// 130 scrolls to the bottom (View.FOCUS_DOWN)
		this.owner.val$binding.scrollView.oMvzzuj(130);
	}
}
