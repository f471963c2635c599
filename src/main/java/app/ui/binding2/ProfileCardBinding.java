/*
 * Abstract binding for the dialog_home_not_pay_order layout, keeping its images, layouts and text
 * views plus a HomeViewModel2 variable. Static inflate overloads inflate that layout, and the bind
 * overloads attach to an existing view. Each overload without a component fills in
 * DataBindingUtil's default component and delegates to the deprecated overload that calls
 * ViewDataBinding.
 */
package app.ui.binding2;

import androidx.databinding.DataBindingUtil;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import app.ui.dialog2.HomeViewModel2;

public abstract class ProfileCardBinding extends ViewDataBinding {
    public static final int DEFAULT_FLAG = 0;
    public final AppCompatImageView imgAli;
    public final AppCompatImageView imgWechat;
    public final RelativeLayout layoutOne;
    public final RelativeLayout llWechat;
    public final RelativeLayout llAli;
    public final TextView tvM;
    public final TextView tvS;
    public final TextView textThree;
    public HomeViewModel2 viewModel;
    public final RelativeLayout relNotPayOrder;
    public final TextView tvH;
    public final TextView tvMm;
    public final ImageView ivNotPayCancel;

    /**
     * Parameter names differ from field names. imageOne and imageTwo become imgAli and imgWechat;
     * layoutTwo, layoutThree and layoutFour become llAli, llWechat and relNotPayOrder; avatar
     * becomes ivNotPayCancel; and textOne to textFive fill tvM, tvS, textThree, tvH and tvMm in
     * turn.
     */
    public ProfileCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView imageOne, AppCompatImageView imageTwo, RelativeLayout layoutOne
        , ImageView avatar, RelativeLayout layoutTwo, RelativeLayout layoutThree,
                                RelativeLayout layoutFour, TextView textOne, TextView textTwo, TextView textThree,
                                TextView textFour, TextView textFive) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgAli = imageOne;
        this.imgWechat = imageTwo;
        this.layoutOne = layoutOne;
        this.llWechat = layoutThree;
        this.llAli = layoutTwo;
        this.tvM = textOne;
        this.tvS = textTwo;
        this.textThree = textThree;
        this.relNotPayOrder = layoutFour;
        this.tvH = textFour;
        this.tvMm = textFive;
        this.ivNotPayCancel = avatar;
    }

  @NonNull
  public static ProfileCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // For example, inflate(inflater, parent, false) inflates the layout against parent without
    // attaching it, using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ProfileCardBinding>inflateInternal(inflater, com.elretra.cameratranslator.R.layout.dialog_home_not_pay_order, root, attachToRoot, component);
  }

  @NonNull
  public static ProfileCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and attachToRoot false, so no parent layout params are applied
    // to the root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProfileCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ProfileCardBinding>inflateInternal(inflater, com.elretra.cameratranslator.R.layout.dialog_home_not_pay_order, null, false, component);
  }

  public static ProfileCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProfileCardBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding's static bind with this layout id; the result is cast, so it
    // must be a ProfileCardBinding.
    return (ProfileCardBinding) bind(component, view, com.elretra.cameratranslator.R.layout.dialog_home_not_pay_order);
  }
}
