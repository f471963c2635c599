/*
 * Base binding with no view fields or variables; it only forwards the standard constructor
 * arguments to ViewDataBinding.
 */
package app.ui.ui.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * 无实现
 */
public abstract class PlainBinding extends ViewDataBinding {
  

  public PlainBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

}
