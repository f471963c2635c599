/*
 * Binds a layout holding a CheckBox, two TextViews and a plain View, with no variables.
 * mapBindings fills five slots: slot 0 is the root LinearLayout and slots 1 to 4 are the views
 * listed in VIEW_IDS. The constructor forwards slots 1 to 4 to CheckItemBinding2. invalidateAll
 * marks bit 0x1 and requests a rebind, and executeBindings just clears that bit.
 */
package app.core.ui.binding2;


import app.ui.binding2.CheckItemBinding2;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elretra.cameratranslator.R;

import androidx.databinding.DataBindingComponent;

public class CheckItemBinding3 extends CheckItemBinding2 {

  public static final SparseIntArray VIEW_IDS;

  static {
    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(R.id.item_checkbox_title, 1);
    VIEW_IDS.put(R.id.przSeparatorCheckBoxView, 2);
    VIEW_IDS.put(R.id.item_checkbox_time, 3);
    VIEW_IDS.put(R.id.item_checkbox, 4);
  }

  @NonNull
  public final LinearLayout rootLayout;

  public long mDirtyFlags;

  public CheckItemBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, VIEW_IDS));
  }

  private CheckItemBinding3(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 4 goes first because this argument order, not the slot numbering, picks which
    // superclass parameter receives each view. Slots 1 and 3 are both TextViews, so swapping them
    // would still compile.
    super(bindingComponent, root, 0
        , (CheckBox) bindings[4]
        , (TextView) bindings[1]
        , (TextView) bindings[3]
        , (View) bindings[2]
        );
    this.mDirtyFlags = -1L;
    this.rootLayout = (LinearLayout) bindings[0];
    // Clearing the root's tag removes the marker mapBindings used to find it; setRootTag then
    // stores this binding on the root so it can be looked up from the view.
    this.rootLayout.setTag(null);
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
    // There are no variables here, so the value is dropped and true comes back for any id.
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
}
