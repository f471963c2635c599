/*
 * Observer that copies a language's name into PictureTransResultNewActivity's data binding, into
 * tvFrom for kind 0 and tvTo for kind 1.
 */
package unnamed;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.hd.trans.db.bean.HuDunLanguage;
import com.elretra.cameratranslator.ui.activity.PictureTransResultNewActivity;

public final class PictureLanguageObserver<T> implements Observer<Object> {
    public final int kind;
    public final Object host;

    public PictureLanguageObserver(int kind, Object host) {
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
            // A null value leaves the label unchanged; other kinds throw NullPointerException
            // before any cast.
            if (language != null) {
                TextView view = ((PictureTransResultNewActivity) this.host).getMDataBinding().tvTo;
                view.setText(language.getName());
            }
            return;
        }
        // The value is cast to HuDunLanguage, so a non-null value of another type throws
        // ClassCastException.
        HuDunLanguage language = (HuDunLanguage) obj;
        if (language != null) {
            TextView view = ((PictureTransResultNewActivity) this.host).getMDataBinding().tvFrom;
            view.setText(language.getName());
        }
    }
}
