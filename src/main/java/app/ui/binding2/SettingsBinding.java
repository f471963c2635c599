/*
 * Concrete binding for a LinearLayout-rooted settings layout. It casts two image buttons, an
 * image, a radio group with three radio buttons, a header layout, a list and two text views from
 * the mapped array and passes them to the RadioSettingsBinding constructor.
 */
package app.ui.binding2;


import app.ui.ui.binding2.RadioSettingsBinding;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class SettingsBinding extends RadioSettingsBinding {
  // view id -> index in the bindings array
  public static final SparseIntArray sViewsWithIds;
  static {
    // Eleven ids fill slots 1 to 11. mapBindings puts the root at slot 0, which is why the array
    // size is 12.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131297829, 1);
    sViewsWithIds.put(2131297169, 2);
    sViewsWithIds.put(2131297175, 3);
    sViewsWithIds.put(2131298339, 4);
    sViewsWithIds.put(2131297294, 5);
    sViewsWithIds.put(2131298375, 6);
    sViewsWithIds.put(2131297747, 7);
    sViewsWithIds.put(2131297706, 8);
    sViewsWithIds.put(2131297711, 9);
    sViewsWithIds.put(2131297715, 10);
    sViewsWithIds.put(2131297887, 11);
  }
  // views
  @NonNull
  public final android.widget.LinearLayout mboundView0;

  public SettingsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
  }
  private SettingsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the parent's parameter order, not slot order: 2, 3, 5, 8, 9, 10, 7, 1, 11,
    // 4, 6. For example, slot 7 is cast to RadioGroup, so the id mapped to 7 must name a
    // RadioGroup or construction throws ClassCastException.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageButton) bindings[2]
        , (androidx.appcompat.widget.AppCompatImageButton) bindings[3]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
        , (android.widget.RadioButton) bindings[8]
        , (android.widget.RadioButton) bindings[9]
        , (android.widget.RadioButton) bindings[10]
        , (android.widget.RadioGroup) bindings[7]
        , (android.widget.RelativeLayout) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[11]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the single dirty bit and schedules the first rebind through ViewDataBinding.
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

  /**
   * Returns false because the local field count passed to the parent is 0, so nothing is observed.
   */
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
