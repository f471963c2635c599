/*
 * Observer that shows a language's name in an RCTranslationResultFragment. Kind 0 writes to the
 * label returned by getTvPreLang, kind 1 to the one from getTvPostLang, both found through
 * TranslationResultNamesKt on the fragment's binding cast to ResultBinding. Null values are
 * ignored; other kinds throw NullPointerException.
 */
package unnamed;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.hd.trans.db.bean.HuDunLanguage;
import com.elretra.cameratranslator.ui.fragment.RCTranslationResultFragment;

import app.core.ui.base.BaseBindingFragment;
import app.ui.binding2.ResultBinding;
import com.elretra.cameratranslator.ui.fragment.TranslationResultNamesKt;

public final class TranslationLanguageObserver<T> implements Observer<T> {
    public final int kind;
    public final Object host;

    public TranslationLanguageObserver(int kind, Object host) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void onChanged(T t) {
        int kind = this.kind;
        if (kind != 0) {
            if (kind != 1) {
                throw null;
            }
            // T is cast unchecked to HuDunLanguage, so observing data of another type compiles but
            // throws ClassCastException here on the first non-null value.
            HuDunLanguage language = (HuDunLanguage) t;
            if (language != null) {
                BaseBindingFragment fragment = (RCTranslationResultFragment) this.host;
                TextView view = TranslationResultNamesKt.getTvPostLang((ResultBinding) fragment.getMDataBinding());
                view.setText(language.getName());
            }
            return;
        }
        HuDunLanguage language = (HuDunLanguage) t;
        if (language != null) {
            BaseBindingFragment fragment = (RCTranslationResultFragment) this.host;
            TextView view = TranslationResultNamesKt.getTvPreLang((ResultBinding) fragment.getMDataBinding());
            view.setText(language.getName());
        }
    }
}
