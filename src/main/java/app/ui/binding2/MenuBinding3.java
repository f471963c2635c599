/*
 * Abstract data-binding holder for a menu of four layouts and one click listener variable; the
 * concrete subclass supplies the layouts and implements setClick.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class MenuBinding3 extends ViewDataBinding {
    public final LinearLayout firstLayout;
    public final LinearLayout secondLayout;
    public final LinearLayout thirdLayout;
    public final LinearLayout fourthLayout;

    public View.OnClickListener clickListener;

    /**
     * All four layouts share a type, so arguments passed out of order would still compile and bind
     * the wrong rows.
     */
    public MenuBinding3(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout firstLayout, LinearLayout secondLayout, LinearLayout thirdLayout
        , LinearLayout fourthLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.fourthLayout = fourthLayout;
    }

    public abstract void setClick(@Nullable View.OnClickListener clickListener);
}
