/*
 * Shows the observed language's name on the word screen. It also records whether the language
 * supports recognition, which is true only when getSupportDiscern returns exactly 1.
 */
package app.translate.ui.home;

import androidx.lifecycle.Observer;

import com.hd.trans.db.bean.HuDunLanguage;
import com.elretra.cameratranslator.ui.tools.activity.WordTranslateNewActivity;

/**
 * 文字翻译页语言观察 — 更新语言名称显示并记录是否支持识别
 */
public final class WordLanguageObserver implements Observer {
    public final WordTranslateNewActivity activity;

    public WordLanguageObserver(WordTranslateNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object lang) {
        HuDunLanguage language = (HuDunLanguage) lang;
        // Null values are ignored, so the label and the flag keep their last state.
        if (language != null) {
            activity.languageLabel.setText(language.getName());
            activity.discernSupported = language.getSupportDiscern() == 1;
        }
    }
}
