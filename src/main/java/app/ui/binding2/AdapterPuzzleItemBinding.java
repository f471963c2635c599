/*
 * Concrete binding for a FrameLayout-rooted layout that casts two image views and a text view out
 * of the mapped array and hands them to the ImageTextBindingBase constructor. It binds no
 * variables, so its whole cycle is one dirty bit that invalidateAll sets and executeBindings
 * clears.
 */
package app.ui.binding2;


import app.main.ui.binding.ImageTextBindingBase;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class AdapterPuzzleItemBinding extends ImageTextBindingBase {
  // view id -> index in the bindings array
  public static final SparseIntArray sViewsWithIds;
  static {
    // Slot 0 of the bindings array is kept for the root, so the three ids fill slots 1 to 3.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131297262, 1);
    sViewsWithIds.put(2131297028, 2);
    sViewsWithIds.put(2131298482, 3);
  }
  // views
  @NonNull
  public final android.widget.FrameLayout mboundView0;

  public AdapterPuzzleItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The size 4 is the root plus the three mapped ids, so adding an id to the map needs this
    // count raised with it.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }
  private AdapterPuzzleItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the parent's parameter order, so slot 2 goes first. A view whose type
    // differs from its cast throws ClassCastException here.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (android.widget.TextView) bindings[3]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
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
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * This only clears the dirty bit under the lock and updates no view.
   */
  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
