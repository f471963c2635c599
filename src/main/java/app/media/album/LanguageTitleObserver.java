/*
 * Observer that writes the name of each emitted HuDunLanguage into the activity's title text.
 */
package app.media.album;

import androidx.lifecycle.Observer;

import com.hd.trans.db.bean.HuDunLanguage;
import com.elretra.cameratranslator.ui.activity.TextHomeNewActivity;

import java.util.Objects;

public final class LanguageTitleObserver implements Observer {
    public final TextHomeNewActivity activity;

    @Override
    public final void onChanged(Object obj) {
        TextHomeNewActivity textHomeNewActivity = this.activity;
        HuDunLanguage huDunLanguage = (HuDunLanguage) obj;
        // Throws only when a change arrives and the observer was built with a null activity.
        Objects.requireNonNull(textHomeNewActivity);
        // A null emission is ignored, so the title keeps its previous name.
        if (huDunLanguage != null) {
            textHomeNewActivity.titleTextView.setText(huDunLanguage.getName());
        }
    }

    public LanguageTitleObserver(TextHomeNewActivity textHomeNewActivity) {
        this.activity = textHomeNewActivity;
    }
}
