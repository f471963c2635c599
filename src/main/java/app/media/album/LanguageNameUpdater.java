/*
 * Runnable that shows the auto-detect label and hint on the task's activity and writes the
 * detected language's name into the label.
 */
package app.media.album;

import com.hd.trans.db.bean.HuDunLanguage;
import com.elretra.cameratranslator.ui.activity.TextHomeNewActivity.LangDetectTask;

public final class LanguageNameUpdater implements Runnable {
    public final LangDetectTask task;
    public final HuDunLanguage language;

    @Override
    public final void run() {
        LangDetectTask langDetectTask = this.task;
        HuDunLanguage huDunLanguage = this.language;
        // 0 is View.VISIBLE; because these are views, this must run on the main thread.
        langDetectTask.activity.autoDetectView.setVisibility(0);
        langDetectTask.activity.hintTextView.setVisibility(0);
        langDetectTask.activity.autoDetectView.setText(huDunLanguage.getName());
        // Prints a fixed debug marker to standard output.
        System.out.println("afterTextChanged = 04");
    }

    public LanguageNameUpdater(LangDetectTask langDetectTask, HuDunLanguage huDunLanguage) {
        this.task = langDetectTask;
        this.language = huDunLanguage;
    }
}
