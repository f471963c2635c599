/*
 * Abstract data-binding base for a panel with a button, several image views and layouts, price and
 * agreement text views, and a BindingItem held in mItem. Subclasses implement setItem. The view
 * fields are final and set once by the positional constructor. mItem is public and mutable and is
 * null after construction.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ResultPanelBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton button;

    @NonNull
    public final android.widget.LinearLayout contentLayout;

    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat container;

    /**
     * This class never assigns it, so it holds a value only once a subclass or caller sets it.
     */
    public app.ui.dialog2.BindingItem mItem;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imgAli;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imgWechat;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView relHeader;

    @NonNull
    public final android.widget.LinearLayout imageLayout;

    @NonNull
    public final android.widget.RelativeLayout relPay;

    @NonNull
    public final android.widget.TextView tvM;

    @NonNull
    public final android.widget.TextView tvMs;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvPayPrice;

    @NonNull
    public final android.widget.TextView tvS;

    @NonNull
    public final android.widget.TextView tvUserAgreement;

    /**
     * Arguments are positional. Several views share a type, for example tvM and tvMs, so
     * a swapped pair still compiles and lands in the wrong field.
     */
    public ResultPanelBinding(Object bindingComponent, View root, int localFieldCount, androidx.appcompat.widget.AppCompatImageButton button, androidx.appcompat.widget.LinearLayoutCompat container, androidx.appcompat.widget.AppCompatImageView imgAli, androidx.appcompat.widget.AppCompatImageView imgWechat, androidx.appcompat.widget.AppCompatImageView relHeader, android.widget.LinearLayout idLayout, android.widget.LinearLayout contentLayout, android.widget.RelativeLayout rootLayout, android.widget.LinearLayout imageLayout, android.widget.RelativeLayout relPay, androidx.appcompat.widget.AppCompatTextView tvId, androidx.appcompat.widget.AppCompatTextView tvSv, androidx.appcompat.widget.AppCompatTextView tvImageTop, android.widget.TextView tvM, android.widget.TextView tvMs, androidx.appcompat.widget.AppCompatTextView tvImageCenter, androidx.appcompat.widget.AppCompatTextView tvImageBottom, androidx.appcompat.widget.AppCompatTextView textTag, androidx.appcompat.widget.AppCompatTextView tvPayPrice, androidx.appcompat.widget.AppCompatTextView tvText, android.widget.TextView tvS, android.widget.TextView tvUserAgreement) {
        // super receives only the component, root and field count. The view arguments play no part
        // in the ViewDataBinding setup and are just stored as references.
        super(bindingComponent, root, localFieldCount);
        this.button = button;
        this.container = container;
        this.imgAli = imgAli;
        this.imgWechat = imgWechat;
        this.relHeader = relHeader;
        this.contentLayout = contentLayout;
        this.imageLayout = imageLayout;
        this.relPay = relPay;
        this.tvM = tvM;
        this.tvMs = tvMs;
        this.tvPayPrice = tvPayPrice;
        this.tvS = tvS;
        this.tvUserAgreement = tvUserAgreement;
    }

    /**
     * Declared nullable, so implementations must accept a null item.
     */
    public abstract void setItem(@Nullable app.ui.dialog2.BindingItem item);
}
