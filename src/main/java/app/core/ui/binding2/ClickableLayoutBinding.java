/*
 * Binds a FrameLayout holding four LinearLayouts to one click listener variable. With no id map,
 * mapBindings finds the five views by their binding tags, and the constructor passes slots 4, 1, 3
 * and 2 to MenuBinding3. setClick, or setVariable with id 1, stores the listener, sets dirty bit
 * 0x1 and requests a rebind; invalidateAll sets bit 0x2. executeBindings snapshots and clears the
 * bits under the lock, and if either bit was set it puts the current listener on all four layouts.
 */
package app.core.ui.binding2;


import app.ui.binding2.MenuBinding3;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.databinding.DataBindingComponent;

public class ClickableLayoutBinding extends MenuBinding3 {

  @NonNull
  public final FrameLayout rootLayout;

  public long mDirtyFlags;

  public ClickableLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
  }

  private ClickableLayoutBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[4]
        , (LinearLayout) bindings[1]
        , (LinearLayout) bindings[3]
        , (LinearLayout) bindings[2]
        );
    this.mDirtyFlags = -1L;
    // These four views carry the binding tags mapBindings used to locate them; the tags are
    // cleared once the views are held in fields.
    this.firstLayout.setTag(null);
    this.secondLayout.setTag(null);
    this.thirdLayout.setTag(null);
    this.fourthLayout.setTag(null);
    this.rootLayout = (FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    boolean variableSet = true;
      if (1 == variableId) {
        // A value that is not a View.OnClickListener throws ClassCastException here. Other ids
        // return false, telling the caller the variable does not belong to this layout.
        setClick((View.OnClickListener) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void setClick(@Nullable View.OnClickListener Click) {
    this.clickListener = Click;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    View.OnClickListener clickListener = this.clickListener;

    // Example: after setClick, dirtyFlags is 0x1, and 0x1 & 0x3 is 1, so the listener is applied.
    // A null listener passes the same way and replaces the earlier one.
    if ((dirtyFlags & 0x3L) != 0) {
        this.firstLayout.setOnClickListener(clickListener);
        this.secondLayout.setOnClickListener(clickListener);
        this.thirdLayout.setOnClickListener(clickListener);
        this.fourthLayout.setOnClickListener(clickListener);
    }
  }
}
