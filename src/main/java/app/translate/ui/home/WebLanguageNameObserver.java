/*
 * Shows the name of each observed language in the web screen's source language view.
 */
package app.translate.ui.home;

import androidx.lifecycle.Observer;

import com.hd.trans.db.bean.HuDunLanguage;
import com.elretra.cameratranslator.ui.tools.activity.WebHomeNewActivity;

/**
 * Web 翻译页语言观察 — 更新语言名称显示
 */
public final class WebLanguageNameObserver implements Observer {
    public final WebHomeNewActivity activity;

    public WebLanguageNameObserver(WebHomeNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object lang) {
        HuDunLanguage language = (HuDunLanguage) lang;
        // Null values are ignored, so the label keeps its last text.
        if (language != null) {
            activity.fromLangView.setText(language.getName());
        }
    }
}
