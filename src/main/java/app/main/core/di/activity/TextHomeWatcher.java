/*
 * Reacts to edits in the text home screen's input box. On each change it stops playback and
 * enables or disables the translate button. It also recolors the clear button, depending on
 * whether any text is present. After each change it starts a language detection task for non-blank
 * text, or hides the auto-detect and hint views when the text is blank.
 */
package app.main.core.di.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.hd.trans.R;
import com.elretra.cameratranslator.ui.activity.TextHomeNewActivity;

public class TextHomeWatcher implements TextWatcher {
    public final TextHomeNewActivity homeActivity;

    public TextHomeWatcher(TextHomeNewActivity homeActivity) {
        this.homeActivity = homeActivity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        boolean nation = TextHomeNewActivity.isNation;
        homeActivity.stopAllPlayback();
        if (!TextUtils.isEmpty(s) && s.length() > 0) {
            TextHomeNewActivity.setTranslateButtonEnabled(homeActivity, true);
            homeActivity.clearButton.setTextColor(ContextCompat.getColor(homeActivity, R.color.black));
        } else {
            TextHomeNewActivity.setTranslateButtonEnabled(homeActivity, false);
            // With no text, the translate icon is shown again and the loading animation is hidden.
            homeActivity.translateIcon.setVisibility(View.VISIBLE);
            homeActivity.loadingAnimation.setVisibility(View.GONE);
            homeActivity.clearButton.setTextColor(ContextCompat.getColor(homeActivity, R.color.normal_text_text));
        }
        // Both the clear button and the input box are re-enabled on every change, whether or not
        // text is present.
        homeActivity.clearButton.setEnabled(true);
        homeActivity.inputEditText.setEnabled(true);
    }

    @Override
    public void afterTextChanged(Editable s) {
        System.out.println("afterTextChanged = " + s.toString());
        // Trimming makes whitespace-only input count as blank, so it hides the detection views
        // instead of starting detection.
        if (!TextUtils.isEmpty(s.toString().trim())) {
            // A new task is created for each non-blank edit, so every change can start its own
            // detection run.
            TextHomeNewActivity.LangDetectTask t = homeActivity.new LangDetectTask();
            t.execute(s.toString());
            System.out.println("afterTextChanged = 01");
        } else {
            homeActivity.autoDetectView.setVisibility(View.GONE);
            homeActivity.hintTextView.setVisibility(View.GONE);
        }
    }
}
