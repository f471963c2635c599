/*
 * Abstract binding for a layout holding an icon and a RecyclerView, plus static factories that
 * inflate or bind that one layout resource. The non-deprecated inflate and bind methods pass
 * DataBindingUtil's default component to their deprecated counterparts. Those counterparts do the
 * work through ViewDataBinding.
 */
package app.main.ui.binding;

import androidx.databinding.DataBindingUtil;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class HeaderBindingBase extends ViewDataBinding {

    public static final int sDefault = 0;

    public final ImageView mIcon;

    public final RecyclerView mRecyclerView;

    public HeaderBindingBase(
            Object component,
            View root,
            int fieldCount,
            ImageView icon,

            RecyclerView recyclerView
    ) {
        // fieldCount goes straight to ViewDataBinding, which sizes its observable-field tracking
        // by it.
        super(component, root, fieldCount);

        this.mIcon = icon;

        this.mRecyclerView = recyclerView;
    }

  @NonNull
  public static HeaderBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates the layout with root as parent, attaching it only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<HeaderBindingBase>inflateInternal(inflater, com.elretra.cameratranslator.R.layout.dialog_setting_content_size, root, attachToRoot, component);
  }

  @NonNull
  public static HeaderBindingBase inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the layout's root layout params are not applied and the view
    // stays detached.
    return ViewDataBinding.<HeaderBindingBase>inflateInternal(inflater, com.elretra.cameratranslator.R.layout.dialog_setting_content_size, null, false, component);
  }

  public static HeaderBindingBase bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeaderBindingBase bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from this layout and casts the result to this type.
    return (HeaderBindingBase) bind(component, view, com.elretra.cameratranslator.R.layout.dialog_setting_content_size);
  }
}
