/*
 * Abstract data-binding base for a wheel picker layout: a container, cancel and confirm text views
 * and an ImageTypeWheelView, stored in the order subclasses pass them.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.elretra.cameratranslator.ui.view.ImageTypeWheelView;

public abstract class WheelBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout wheelLayout;
    @NonNull
    public final AppCompatTextView textCancel;
    @NonNull
    public final AppCompatTextView textConfirm;
    @NonNull
    public final ImageTypeWheelView wheelView;

    /**
     * textCancel comes before textConfirm. Both are AppCompatTextView, so a swapped pair still
     * compiles.
     */
    public WheelBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout wheelLayout, AppCompatTextView textCancel, AppCompatTextView textConfirm, ImageTypeWheelView wheelView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.wheelLayout = wheelLayout;
        this.textCancel = textCancel;
        this.textConfirm = textConfirm;
        this.wheelView = wheelView;
    }
}
