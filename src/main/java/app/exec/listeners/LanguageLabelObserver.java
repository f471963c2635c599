/*
 * LiveData observer that, for each non-null language value, refreshes the fragment's hint for its
 * current recording state and shows the language's name in its label.
 */
package app.exec.listeners;

import androidx.lifecycle.Observer;

import com.hd.trans.db.bean.HuDunLanguage;

public final class LanguageLabelObserver implements Observer {
    public final SimulTranslateFragment fragment;

    public LanguageLabelObserver(SimulTranslateFragment simulTranslateFragment) {
        this.fragment = simulTranslateFragment;
    }

    @Override
    public final void onChanged(Object value) {
        // Raw-typed observer, so a value of another type fails this cast with ClassCastException.
        // Null values are skipped.
        HuDunLanguage language = (HuDunLanguage) value;
        if (language != null) {
            fragment.setHint(fragment.isRecording());
            fragment.languageLabel.setText(language.getName());
        }
    }
}
