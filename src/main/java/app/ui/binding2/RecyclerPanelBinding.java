/*
 * Concrete list panel binding. A two-entry id table drives mapBindings into a three-slot array,
 * the constructor casts slots 1 and 2 into the base class's RecyclerView and TextView, and slot 0
 * becomes the root. Only variable id 1 is accepted, and the dirty flags are set by invalidateAll
 * and cleared by executeBindings.
 */
package app.ui.binding2;


import app.ui.common.binding2.BaseListBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elretra.cameratranslator.R;

public class RecyclerPanelBinding extends BaseListBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slot 1 is read as the RecyclerView and slot 2 as the TextView; the constructor casts depend
    // on these numbers.
    sViewsWithIds.put(R.id.list, 1);
    sViewsWithIds.put(R.id.tv_delete, 2);
  }

  @NonNull
  public final RelativeLayout mboundView0;

  public long mDirtyFlags = -1L;

  public RecyclerPanelBinding(DataBindingComponent bindingComponent, @NonNull View root) {
    // 3 slots: the root at index 0 plus the two mapped views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private RecyclerPanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (RecyclerView) bindings[1]
        , (TextView) bindings[2]
        );
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Uses bit 0x2 instead of 0x1; any nonzero value makes hasPendingBindings return true
        // until executeBindings sets it back to 0.
        mDirtyFlags = 0x2L;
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
    // The result tells the caller whether the id was recognised, which lets it move on to other
    // bindings when this one returns false.
    boolean variableSet = true;
    // Variable id 1 is the click listener; it is type-checked but not stored.
    if (1 == variableId) {
      // A value that is not a View.OnClickListener throws ClassCastException here; a null value
      // passes the cast.
      View.OnClickListener click = (View.OnClickListener) variable;
    }

    else {
      // For example, setVariable(2, x) lands here and returns false, while setVariable(1,
      // listener) returns true.
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // Clearing the flags is the whole bind pass; no view is touched.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
