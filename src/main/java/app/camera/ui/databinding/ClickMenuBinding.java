/*
 * Holds the views of the function dialog as final fields, plus the click listener meant for them.
 * A subclass finds the views, passes them to the constructor and supplies setClick, which stores
 * the listener and applies it to the views.
 */
package app.camera.ui.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * The function dialog (click_menu): its title and page, the all-pages / this-page switch, the two
 * function buttons with their labels and the cancel button; click is their listener.
 */
public abstract class ClickMenuBinding extends ViewDataBinding {
    @NonNull
    public final TextView btnCancel;
    @NonNull
    public final LinearLayout btnFirst;
    @NonNull
    public final LinearLayout btnSecond;
    @NonNull
    public final LinearLayout llSwitch;
    @NonNull
    public final TextView txtAll;
    @NonNull
    public final TextView txtFirst;
    @NonNull
    public final TextView txtPage;
    @NonNull
    public final TextView txtSecond;
    @NonNull
    public final TextView txtThis;
    @NonNull
    public final TextView txtTitle;
    /**
     * Written only by the subclass's setClick and read back by getClick; it is null until a
     * listener is set.
     */
    @Nullable
    protected View.OnClickListener mClick;

    /**
     * The parameter order is not the layout's order. ClickMenuBindingImpl passes slot 10 first as
     * btnCancel and slot 1 last as txtTitle, so both classes must change together whenever a view
     * is added or moved.
     */
    public ClickMenuBinding(Object bindingComponent, View root, int localFieldCount, TextView btnCancel,
            LinearLayout btnFirst, LinearLayout btnSecond, LinearLayout llSwitch, TextView txtAll, TextView txtFirst,
            TextView txtPage, TextView txtSecond, TextView txtThis, TextView txtTitle) {
        super(bindingComponent, root, localFieldCount);
        this.btnCancel = btnCancel;
        this.btnFirst = btnFirst;
        this.btnSecond = btnSecond;
        this.llSwitch = llSwitch;
        this.txtAll = txtAll;
        this.txtFirst = txtFirst;
        this.txtPage = txtPage;
        this.txtSecond = txtSecond;
        this.txtThis = txtThis;
        this.txtTitle = txtTitle;
    }

    /**
     * Abstract so that the subclass can mark its dirty flag and request a rebind as well as store
     * the listener.
     */
    public abstract void setClick(@Nullable View.OnClickListener click);

    @Nullable
    public View.OnClickListener getClick() {
        return mClick;
    }
}
