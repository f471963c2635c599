/*
 * Kotlin two-argument callback for a language picker on the web home screen. It receives the
 * chosen language and a flag telling whether it is for the source side. It sets that side on the
 * view model, saves the language name in the translate preferences and returns null in place of a
 * value.
 */
package app.translate.ui.home;

import com.hd.trans.db.bean.HuDunLanguage;
import com.hd.trans.network.PreferenceMgr;
import com.elretra.cameratranslator.ui.tools.activity.WebHomeNewActivity;

import java.util.Objects;

import kotlin.jvm.functions.Function2;

public final class HomeFunListener implements Function2 {
    private final WebHomeNewActivity activity;

    public HomeFunListener(WebHomeNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object chosenLanguage, Object forSource) {
        WebHomeNewActivity activity2 = this.activity;
        HuDunLanguage language = (HuDunLanguage) chosenLanguage;
        // A null flag throws on unboxing, and an argument of the wrong type throws
        // ClassCastException.
        Boolean isSource = (Boolean) forSource;
        Objects.requireNonNull(activity2);
        if (isSource.booleanValue()) {
            activity2.viewModel.setLanguageFrom(language);
            PreferenceMgr.getInstance().getTranslatePreference().saveTansFromLanguage(language.getName());
            return null;
        }
        activity2.viewModel.setLanguageTo(language);
        PreferenceMgr.getInstance().getTranslatePreference().saveTansToLanguage(language.getName());
        return null;
    }
}
