/*
 * LiveData observer that shows an already translated record on the web-home screen. It stores the
 * record as the current one and copies its source and target languages into the view model. It
 * then sets translate state 2 and reveals the result layout with the translated text and the "has
 * translated" button label.
 */
package app.translate.core.ui.tools.home;

import android.view.View;

import androidx.lifecycle.Observer;

import com.hd.trans.db.bean.TranslateRecord;
import com.elretra.cameratranslator.R;
import com.elretra.cameratranslator.ui.tools.activity.WebHomeNewActivity;

public final class RecordObserver implements Observer {
    public final WebHomeNewActivity activity;

    public RecordObserver(WebHomeNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(final Object o){
        WebHomeNewActivity activity = this.activity;
        TranslateRecord translateRecord = (TranslateRecord) o;
        this.activity.currentRecord = translateRecord;
        this.activity.viewModel.setLanguageFrom(translateRecord.getLanguageFrom());
        this.activity.viewModel.setLanguageTo(translateRecord.getLanguageTo());
        // State 2 matches the branch in WebHomeStateObserver that re-enables the buttons and shows
        // the clear button.
        this.activity.viewModel.setTranslateState(2);
        this.activity.resultLayout.setVisibility(View.VISIBLE);
        this.activity.resultText.setText(translateRecord.getContentTranslate());
        this.activity.actionButton.setText(activity.getResources().getString(R.string.s_has_translate));
    }
}
