/*
 * Concrete binding for a FrameLayout-rooted loading layout that casts a TextView and a ProgressBar
 * from the mapped views and passes them to the LoadingBinding constructor. It holds no variables,
 * so its binding state is just the dirty flag, kept under the object's lock.
 */
package app.ui.binding2;


import app.core.ui.binding2.LoadingBinding;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class LoadingBinding4 extends LoadingBinding {
  // view id -> index in the bindings array
  public static final SparseIntArray sViewsWithIds;
  static {
    // Two ids fill slots 1 and 2, and slot 0 stays reserved for the root view.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131297688, 1);
    sViewsWithIds.put(2131296427, 2);
  }
  // views
  @NonNull
  public final android.widget.FrameLayout mboundView0;

  public LoadingBinding4(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The size 3 is the root plus the two mapped ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }
  private LoadingBinding4(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 2 goes first as the TextView and slot 1 goes second as the ProgressBar, which matches
    // the parent's parameter order.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[2]
        , (android.widget.ProgressBar) bindings[1]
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

  /**
   * Returns true for every id and stores nothing, because this binding has no variables.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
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
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
