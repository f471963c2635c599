/*
 * Holds typed references to three views of a data-binding layout and offers static factories that
 * inflate that layout or bind an already inflated view to it. The overloads without a component
 * pass DataBindingUtil's default component to the deprecated overloads. Those call
 * ViewDataBinding's inflateInternal or bind with the layout id layout_id_photo_mask_vm, so every
 * factory targets that one layout.
 */
package app.ui.ui.binding2;

import androidx.databinding.DataBindingUtil;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class AvatarBinding extends ViewDataBinding {
  public final ShapeableImageView shapeableImageView;

  public final AppCompatImageView imageView;

  public final TextView textView;

  /**
   * Only shapeImageView, headView and tvName are kept in fields; editLayout is accepted but stored
   * in no field.
   */
  public AvatarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView shapeImageView, AppCompatImageView headView, LinearLayoutCompat editLayout,
      TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shapeableImageView = shapeImageView;
    this.imageView = headView;
    this.textView = tvName;
  }

  @NonNull
  public static AvatarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AvatarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<AvatarBinding>inflateInternal(inflater, com.elretra.cameratranslator.R.layout.layout_id_photo_mask_vm, root, attachToRoot, component);
  }

  @NonNull
  public static AvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AvatarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the new view is added to no ViewGroup and
    // the caller must attach it.
    return ViewDataBinding.<AvatarBinding>inflateInternal(inflater, com.elretra.cameratranslator.R.layout.layout_id_photo_mask_vm, null, false, component);
  }

  public static AvatarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AvatarBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of ViewDataBinding.bind is cast, so the binding produced for this layout id must
    // be an AvatarBinding.
    return (AvatarBinding) bind(component, view, com.elretra.cameratranslator.R.layout.layout_id_photo_mask_vm);
  }
}
