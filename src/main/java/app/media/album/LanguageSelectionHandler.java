package app.media.album;

import android.text.TextUtils;

import com.hd.trans.db.bean.HuDunLanguage;
import com.elretra.cameratranslator.ui.activity.TextHomeNewActivity;

import java.util.Objects;

import kotlin.jvm.functions.Function2;

/**
 * Receives a picked language and a flag, then stores the language as source or target in the view
 * model.
 */
public final class LanguageSelectionHandler implements Function2 {
    public final TextHomeNewActivity activity;

    @Override
    public final Object invoke(Object language, Object forSource) {
        TextHomeNewActivity textHomeNewActivity = this.activity;
        HuDunLanguage huDunLanguage = (HuDunLanguage) language;
        // Unboxing in the if below throws if the flag is null; the language itself is passed on
        // even when null.
        Boolean isSource = (Boolean) forSource;
        Objects.requireNonNull(textHomeNewActivity);
        // true selects the source language, false the target language
        if (isSource) {
            textHomeNewActivity.viewModel.setLanguageFrom(huDunLanguage);
        } else {
            textHomeNewActivity.viewModel.setLanguageTo(huDunLanguage);
        }
        // As after a swap: 翻译 follows the input, so the text can be translated into the new pair.
        TextHomeNewActivity.setTranslateButtonEnabled(textHomeNewActivity, !TextUtils.isEmpty(textHomeNewActivity.inputEditText.getText()));
        return null;
    }

    public LanguageSelectionHandler(TextHomeNewActivity textHomeNewActivity) {
        this.activity = textHomeNewActivity;
    }
}
