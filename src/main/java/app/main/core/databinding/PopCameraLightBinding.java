/*
 * Abstract data-binding base for the flash-light popup. It keeps final, non-null references to the
 * popup's four mode buttons and their four icons, which the constructor sets once from views the
 * generated subclass finds. Code that shows the popup reaches these views through the fields
 * instead of calling findViewById.
 */
package app.main.core.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the flash-light popup (pop_camara_light): one button per light mode, each with its
 * icon, whose background marks the mode in use.
 */
public abstract class PopCameraLightBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btnLightAlways;

  @NonNull
  public final LinearLayout btnLightAuto;

  @NonNull
  public final LinearLayout btnLightClose;

  @NonNull
  public final LinearLayout btnLightOpen;

  @NonNull
  public final ImageView ivLightAutoIcon;

  @NonNull
  public final ImageView ivLightCloseIcon;

  @NonNull
  public final ImageView ivLightOnIcon;

  @NonNull
  public final ImageView ivLightTorchIcon;

  /**
   * _localFieldCount is the number of observable fields the binding watches. The subclass passes 0
   * because this layout declares no variables.
   */
  protected PopCameraLightBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout btnLightAlways, LinearLayout btnLightAuto, LinearLayout btnLightClose,
      LinearLayout btnLightOpen, ImageView ivLightAutoIcon, ImageView ivLightCloseIcon,
      ImageView ivLightOnIcon, ImageView ivLightTorchIcon) {
    // The parent constructor must run first; it records the root view and the binding component
    // before the view fields are set.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLightAlways = btnLightAlways;
    this.btnLightAuto = btnLightAuto;
    this.btnLightClose = btnLightClose;
    this.btnLightOpen = btnLightOpen;
    this.ivLightAutoIcon = ivLightAutoIcon;
    this.ivLightCloseIcon = ivLightCloseIcon;
    this.ivLightOnIcon = ivLightOnIcon;
    this.ivLightTorchIcon = ivLightTorchIcon;
  }
}
