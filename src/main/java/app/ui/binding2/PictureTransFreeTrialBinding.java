/*
 * Concrete binding on ImageListBinding that has no variables and binds nothing. mapBindings fills
 * a 12-slot array, finding slots 1 to 11 by id through sViewsWithIds, and slot 0 is read as the
 * root LinearLayout. The private constructor forwards eleven views to the parent and schedules one
 * rebind, whose executeBindings only clears the dirty flag.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class PictureTransFreeTrialBinding extends ImageListBinding {

  /**
   * Keys are view ids and values are slots 1 to 11; slot 0 has no entry and is read as the root.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131297789, 1);
    sViewsWithIds.put(2131297156, 2);
    sViewsWithIds.put(2131297769, 3);
    sViewsWithIds.put(2131297495, 4);
    sViewsWithIds.put(2131298281, 5);
    sViewsWithIds.put(2131297204, 6);
    sViewsWithIds.put(2131297279, 7);
    sViewsWithIds.put(2131297503, 8);
    sViewsWithIds.put(2131298416, 9);
    sViewsWithIds.put(2131297283, 10);
    sViewsWithIds.put(2131297202, 11);
  }

  // views
  @NonNull
  public final LinearLayout rootLayout;

  public PictureTransFreeTrialBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // 12 slots, one more than the highest index, 11.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
  }

  private PictureTransFreeTrialBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the ImageListBinding constructor's order, not index order. Same-typed
    // views, such as the ImageViews, can be swapped without a compile error.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
        , (android.widget.Space) bindings[11]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.RelativeLayout) bindings[1]
        , (android.widget.RelativeLayout) bindings[3]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[9]
        );
    // Throws ClassCastException if the layout root is not a LinearLayout.
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // The constructor's only rebind request; until it runs, hasPendingBindings returns true
    // because flag 0x1 is set.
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
    // Returns true for every id, although nothing is stored or bound.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // There is nothing to apply, so a rebind only resets the flags, after which hasPendingBindings
    // returns false.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
