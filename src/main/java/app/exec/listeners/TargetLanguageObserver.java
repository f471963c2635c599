/*
 * LiveData observer that shows each non-null target language's name in the fragment's target
 * label. Null values leave the label unchanged, and unlike LanguageLabelObserver it does not touch
 * the hint.
 */
package app.exec.listeners;

import androidx.lifecycle.Observer;

import com.hd.trans.db.bean.HuDunLanguage;

public final class TargetLanguageObserver implements Observer {
    public final SimulTranslateFragment fragment;

    public TargetLanguageObserver(SimulTranslateFragment simulTranslateFragment) {
        this.fragment = simulTranslateFragment;
    }

    @Override
    public final void onChanged(Object value) {
        HuDunLanguage language = (HuDunLanguage) value;
        if (language != null) {
            fragment.targetLanguageLabel.setText(language.getName());
        }
    }
}
