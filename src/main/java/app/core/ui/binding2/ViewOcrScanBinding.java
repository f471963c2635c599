/*
 * Binds an OCR scan view built from an array of root views: it maps a single slot from those
 * roots, hands the image view in slot 0 to the base class and has nothing to evaluate, so
 * rebinding just clears the dirty bit.
 */
package app.core.ui.binding2;


import app.ui.binding2.ImageBinding;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ViewOcrScanBinding extends ImageBinding {
  public long mDirtyFlags = -1;

  public ViewOcrScanBinding(DataBindingComponent component, View[] view) {
    // One slot and no id map, so the image view must carry a binding tag to be found.
    this(component, view, ViewDataBinding.mapBindings(component, view, 1, null, null));
  }

  private ViewOcrScanBinding(DataBindingComponent component, View[] view, Object[] bindings) {
    // Only the first root becomes the base class's root view.
    super(component, view[0], 0, (AppCompatImageView) bindings[0]
    );
    this.imageView.setTag(null);
    // Given the whole array, so every root is tagged with this binding.
    setRootTag(view);
    invalidateAll();
  }

  @Override public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        this.mDirtyFlags = 0;
    }
  }
}
