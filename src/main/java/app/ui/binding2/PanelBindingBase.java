/*
 * Abstract holder for a panel layout that keeps nine of its ten views, among them a close button,
 * an action bar, three image views, two side containers and a layout with a price text, together
 * with a bindable BindingItem that subclasses receive through setItem.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.ui.dialog2.BindingItem;

public abstract class PanelBindingBase extends ViewDataBinding {

    @NonNull
    public final AppCompatImageButton closeButton;

    @NonNull
    public final LinearLayoutCompat actionBar;

    @NonNull
    public final AppCompatImageView imgAli;

    @NonNull
    public final AppCompatImageView imgWechat;

    @NonNull
    public final AppCompatImageView payButton;

    @NonNull
    public final LinearLayout leftContainer;

    @NonNull
    public final LinearLayout rightContainer;

    @NonNull
    public final RelativeLayout relPay;

    @NonNull
    public final AppCompatTextView tvPayPrice;

    /**
     * Meant to be set through setItem rather than assigned directly, so that a subclass can mark
     * it dirty and rebind.
     */
    @Bindable
    public BindingItem bindingItem;

    /**
     * The headerLayout argument is accepted but not stored in any field.
     */
    public PanelBindingBase(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageButton closeButton, LinearLayoutCompat actionBar, AppCompatImageView imgAli, AppCompatImageView imgWechat, AppCompatImageView payButton, LinearLayout leftContainer, RelativeLayout headerLayout, LinearLayout rightContainer, RelativeLayout relPay, AppCompatTextView tvPayPrice) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.actionBar = actionBar;
        this.imgAli = imgAli;
        this.imgWechat = imgWechat;
        this.payButton = payButton;
        this.leftContainer = leftContainer;
        this.rightContainer = rightContainer;
        this.relPay = relPay;
        this.tvPayPrice = tvPayPrice;
    }

    /**
     * Implementations are expected to keep the item in bindingItem and request a rebind.
     */
    public abstract void setItem(@Nullable app.ui.dialog2.BindingItem bindingItem);
}
