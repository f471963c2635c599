/*
 * Base binding that passes only the standard ViewDataBinding arguments upward; the imgBack view it
 * receives is stored in no field.
 */
package app.ui.ui.binding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class FrameBaseBinding extends ViewDataBinding {
  

  public FrameBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imgBack) {
    super(_bindingComponent, _root, _localFieldCount);
  }

}
