/*
 * Abstract data-binding base for a layout with two image views; the subclass passes them by
 * position, so swapping the two same-typed AppCompatImageView arguments compiles but exchanges
 * ivFirst and ivSecond.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class DualImageBinding extends ViewDataBinding {

  // views
  @NonNull
  public final AppCompatImageView ivFirst;
  @NonNull
  public final AppCompatImageView ivSecond;

  public DualImageBinding(Object bindingComponent
      , View root, int localFieldCount
      , AppCompatImageView ivFirst
      , AppCompatImageView ivSecond
      ) {
    super(bindingComponent, root, localFieldCount);
    this.ivFirst = ivFirst;
    this.ivSecond = ivSecond;
  }
}
