/*
 * Kotlin Function2 callback for a language picker. It receives the chosen language and a flag
 * saying whether the choice is for the source side. It sets that side on the word-translate
 * activity's view model and saves the language's name to the translation preferences.
 */
package app.translate.core.ui.tools.home;

import com.hd.trans.db.bean.HuDunLanguage;
import com.hd.trans.network.PreferenceMgr;
import com.elretra.cameratranslator.ui.tools.activity.WordTranslateNewActivity;

import kotlin.jvm.functions.Function2;

// Lambda for language select listener
public final class LanguageSelectFunction implements Function2 {
    public final WordTranslateNewActivity activity;

    public LanguageSelectFunction(WordTranslateNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object language, Object forSource) {
        WordTranslateNewActivity activity = this.activity;
        HuDunLanguage huDunLanguage = (HuDunLanguage) language;
        // Unboxing the flag throws a NullPointerException if the caller passes null instead of a
        // Boolean.
        Boolean isSource = (Boolean) forSource;
        if (isSource) {
            this.activity.viewModel.setLanguageFrom(huDunLanguage);
            PreferenceMgr.getInstance().getTranslatePreference().saveTansFromLanguage(huDunLanguage.getName());
        } else {
            this.activity.viewModel.setLanguageTo(huDunLanguage);
            PreferenceMgr.getInstance().getTranslatePreference().saveTansToLanguage(huDunLanguage.getName());
        }
        // Function2 must return an Object, and nothing in this code reads the result, so null is
        // returned.
        return null;
    }
}
