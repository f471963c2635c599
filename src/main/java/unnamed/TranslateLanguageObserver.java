/*
 * Observer that writes a language's name into TextFileTranResultNewActivity's data binding, into
 * tvFrom for kind 0 and tvTo for kind 1; other kinds throw NullPointerException.
 */
package unnamed;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.hd.trans.db.bean.HuDunLanguage;
import com.elretra.cameratranslator.ui.activity.TextFileTranResultNewActivity;

public final class TranslateLanguageObserver<T> implements Observer<Object> {
    public final int kind;
    public final Object host;

    public TranslateLanguageObserver(int kind, Object host) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void onChanged(Object obj) {
        int kind = this.kind;
        if (kind != 0) {
            if (kind != 1) {
                throw null;
            }
            HuDunLanguage language = (HuDunLanguage) obj;
            // Null values are skipped, so the label keeps whatever it showed before.
            if (language != null) {
                TextView view = ((TextFileTranResultNewActivity) this.host).getMDataBinding().tvTo;
                view.setText(language.getName());
            }
            return;
        }
        HuDunLanguage language = (HuDunLanguage) obj;
        // getMDataBinding is called on each change, so the binding must be non-null whenever the
        // observer fires.
        if (language != null) {
            TextView view = ((TextFileTranResultNewActivity) this.host).getMDataBinding().tvFrom;
            view.setText(language.getName());
        }
    }
}
