/*
 * Holds a single text view taken from the subclass constructor and exposes it as a final field;
 * the class binds no data of its own.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class CorrectedPopupBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView tvCorrected;

    public CorrectedPopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatTextView tvCorrected) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvCorrected = tvCorrected;
    }
}
