/*
 * Base binding for a layout whose HomeMenu value is held in mMenu for a subclass to read; it
 * declares no view fields.
 */
package app.ui.ui.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.elretra.cameratranslator.model.bean.HomeMenu;

/**
 * 可放实体类型
 */
public abstract class MenuBinding extends ViewDataBinding {
  public HomeMenu mMenu;

  public MenuBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
