/*
 * Concrete binding for a FrameLayout-rooted layout that passes an image button and two text views
 * to the ButtonBindingBase constructor. It has no variables and no observed fields, so a rebind
 * does nothing beyond clearing the dirty bit that invalidateAll set.
 */
package app.ui.binding2;


import app.ui.main.binding2.ButtonBindingBase;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ButtonRowBinding extends ButtonBindingBase {
  // view id -> index in the bindings array
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131298308, 1);
    sViewsWithIds.put(2131296450, 2);
    sViewsWithIds.put(2131296431, 3);
  }
  // views
  @NonNull
  public final android.widget.FrameLayout mboundView0;

  public ButtonRowBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings returns a four-slot array, with the root at 0 and the views whose ids are in
    // sViewsWithIds at slots 1 to 3.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }
  private ButtonRowBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are passed as 3, 2, 1, so the view mapped to slot 3 must be an ImageButton or the cast
    // throws.
    super(bindingComponent, root, 0
        , (android.widget.ImageButton) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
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

  /**
   * Any nonzero mDirtyFlags counts as pending, and it is read under the same lock its writers
   * take.
   */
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

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
