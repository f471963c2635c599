/*
 * Observer that casts each changed value to Integer and checks that the held activity is non-null;
 * a null or non-Integer value throws.
 */
package app.translate.ui.home;

import androidx.lifecycle.Observer;

import com.elretra.cameratranslator.ui.tools.activity.WordTranslateNewActivity;

import java.util.Objects;

public final class WordStateObserver implements Observer {
	private final WordTranslateNewActivity activity;

	public WordStateObserver(WordTranslateNewActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onChanged(Object obj) {
		WordTranslateNewActivity activity2 = this.activity;
		((Integer) obj).intValue();
		Objects.requireNonNull(activity2);
	}
}
