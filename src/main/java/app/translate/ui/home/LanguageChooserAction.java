/*
 * Two-argument callback for a language picker. It casts the first argument to a HuDunLanguage and
 * the second to a Boolean. It then sets the language as the view model's source or target and
 * saves the language's name to the matching translate preference. It always returns null.
 */
package app.translate.ui.home;

import com.hd.trans.db.bean.HuDunLanguage;
import com.hd.trans.network.PreferenceMgr;
import com.elretra.cameratranslator.ui.tools.activity.SimulHomeActivity2New;

import kotlin.jvm.functions.Function2;

public final class LanguageChooserAction implements Function2 {
    public LanguageChooserAction(SimulHomeActivity2New activity) {
        this.activity = activity;
    }
    public final SimulHomeActivity2New activity;
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object huDunLanguage, Object boolen) {
        SimulHomeActivity2New target = this.activity;
        HuDunLanguage language = (HuDunLanguage)huDunLanguage;
        Boolean flag = (Boolean)boolen;
        // True selects the source side and false falls through to the target side. The Boolean
        // must be non-null, because comparing it with true unboxes it.
        if(flag == true){
            target.translateViewModel.setLanguageFrom(language);
            PreferenceMgr.getInstance().getTranslatePreference().saveTansFromLanguage(language.getName());
            return null;
        }
        target.translateViewModel.setLanguageTo(language);
        PreferenceMgr.getInstance().getTranslatePreference().saveTansToLanguage(language.getName());
        return null;
    }
}
