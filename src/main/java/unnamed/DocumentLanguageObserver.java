package unnamed;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.hd.trans.db.bean.HuDunLanguage;
import com.elretra.cameratranslator.ui.fragment.UploadDocumentFragment;

import app.core.ui.base.BaseBindingFragment;
import app.ui.binding2.CameraTranslatorBindingBase;

/**
 * Shows the chosen languages on the upload fragment. Kind 0 sets the source label and kind 1
 * the target label (statusText and nameText: see UploadDocumentFragment).
 */
public final class DocumentLanguageObserver<T> implements Observer {
    public final int kind;
    public final Object host;

    public DocumentLanguageObserver(int kind, Object host) {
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
            // Null values are ignored, so the label keeps its previous language name.
            if (language != null) {
                BaseBindingFragment fragment = (UploadDocumentFragment) this.host;
                TextView view = ((CameraTranslatorBindingBase) fragment.binding).nameText;
                view.setText(language.getName());
            }
            return;
        }
        HuDunLanguage language = (HuDunLanguage) obj;
        if (language != null) {
            BaseBindingFragment fragment = (UploadDocumentFragment) this.host;
            TextView view = ((CameraTranslatorBindingBase) fragment.binding).statusText;
            view.setText(language.getName());
        }
    }
}
