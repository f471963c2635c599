package app.translate.ui.home;

import androidx.lifecycle.Observer;

import com.hd.trans.db.bean.HuDunLanguage;
import com.elretra.cameratranslator.ui.tools.activity.VoiceHomeTwoNewActivity;

/**
 * LiveData observer that shows a chosen language on the activity. Each non-null HuDunLanguage puts
 * its name into the title view. Unless the recognize state is 1, it also puts the language's short
 * name into the free-times text.
 */
public final class SourceLanguageNameObserver implements Observer {
    public final VoiceHomeTwoNewActivity activity;
    public SourceLanguageNameObserver(VoiceHomeTwoNewActivity activity) {
        this.activity = activity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        HuDunLanguage language = (HuDunLanguage)obj;
        // A null value leaves both views unchanged.
        if (language != null) {
            language.getName();
            this.activity.titleView.setText(language.getName());
            // the short name is only shown outside mode 1
            if (1 != this.activity.viewModel.getRecognizeState().getValue().intValue()) {
                this.activity.freeTimesText.setText(language.getShortName());
            }
        }
    }
}
