/*
 * Binds a list screen whose views are fixed: it maps four slots from the inflated tree, hands the
 * back button (slot 1), recycler view (slot 2) and divider (slot 3) to the base class and keeps
 * the root layout from slot 0. It takes no data, so a rebind only clears the single dirty bit.
 */
package app.core.ui.binding2;


import app.ui.binding2.ListBindingBase;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elretra.cameratranslator.R;

public class ListLayoutBinding extends ListBindingBase {
  /**
   * Starts at -1 (all bits set) so the binding reads as pending until the constructor's
   * invalidateAll narrows it to 1.
   */
  public long mDirtyFlags = -1;
  public final LinearLayout rootLayout;
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.btn_back, 1);
    sViewsWithIds.put(R.id.rv_list_view, 2);
    sViewsWithIds.put(R.id.divider, 3);
  }

  public ListLayoutBinding(DataBindingComponent component, View view) {
    // 4 is the slot count: the root plus the three id-mapped views.
    this(component, view, ViewDataBinding.mapBindings(component, view, 4, null, sViewsWithIds));
  }

  private ListLayoutBinding(DataBindingComponent component, View view, Object[] bindings) {
    super(component, view, 0, (ImageView) bindings[1], (View) bindings[3],
       (RecyclerView) bindings[2]
    );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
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
        // With no expressions to evaluate, clearing the flags is all that makes hasPendingBindings
        // return false.
        this.mDirtyFlags = 0;
    }
  }
}
