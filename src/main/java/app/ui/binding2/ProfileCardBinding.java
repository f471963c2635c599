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

/**
 * Base for a card binding. Subclasses pass the views in the constructor's parameter order.
 */
public abstract class ProfileCardBinding extends ViewDataBinding {
    public static final int DEFAULT_FLAG = 0;
    public final AppCompatImageView imageOne;
    public final AppCompatImageView imageTwo;
    public final RelativeLayout layoutOne;
    public final RelativeLayout layoutThree;
    public final RelativeLayout layoutTwo;
    public final TextView textOne;
    public final TextView textThree;
    public final TextView textTwo;
    public HomeViewModel2 viewModel;
    public final RelativeLayout layoutFour;
    public final TextView textFour;
    public final ImageView avatar;

    /**
     * Parameter order differs from field order: avatar is fourth and textFive is last. Callers
     * must follow this signature, not the field list.
     */
    public ProfileCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView imageOne, AppCompatImageView imageTwo, RelativeLayout layoutOne
        , ImageView avatar, RelativeLayout layoutTwo, RelativeLayout layoutThree,
                                RelativeLayout layoutFour, TextView textOne, TextView textTwo, TextView textThree,
                                TextView textFour, TextView textFive) {
        // _localFieldCount is passed straight through to ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.layoutOne = layoutOne;
        this.layoutThree = layoutThree;
        this.layoutTwo = layoutTwo;
        this.textOne = textOne;
        this.textThree = textTwo;
        this.textTwo = textThree;
        this.layoutFour = layoutFour;
        this.textFour = textFive;
        this.avatar = avatar;
    }

  @NonNull
  public static ProfileCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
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
    return (ProfileCardBinding) bind(component, view, com.elretra.cameratranslator.R.layout.dialog_home_not_pay_order);
  }
}
