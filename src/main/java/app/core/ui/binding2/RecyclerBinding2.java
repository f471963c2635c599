/*
 * Binds a layout whose root view is itself a RecyclerView, with no variables. mapBindings fills a
 * single slot, which is passed to HomeMenuGridBinding, and there is no separate rootLayout field.
 * invalidateAll sets bit 0x1 and requests a rebind, and executeBindings just clears that bit.
 */
package app.core.ui.binding2;


import app.ui.binding2.HomeMenuGridBinding;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;

public class RecyclerBinding2 extends HomeMenuGridBinding {

  public long mDirtyFlags;

  public RecyclerBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
  }

  private RecyclerBinding2(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (RecyclerView) bindings[0]
        );
    this.mDirtyFlags = -1L;
    // Clears the binding tag on recyclerView before setRootTag stores this binding on the root
    // view.
    this.recyclerView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // With no variables, any id is accepted with true and the value is dropped.
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
