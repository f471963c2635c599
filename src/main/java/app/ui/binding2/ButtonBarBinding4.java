/*
 * Binds one click listener onto two buttons of a button-bar layout. The constructors map the
 * layout's views into a four-slot array, hand the buttons and a frame to ButtonBarBaseBinding, and
 * call invalidateAll. setClick and invalidateAll set bits in mDirtyFlags and request a rebind;
 * executeBindings later reads and clears those bits under the same lock and applies the listener.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ButtonBarBinding4 extends ButtonBarBaseBinding {
  @Nullable
  public static final SparseIntArray VIEW_IDS;

  static {
    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(2131296588, 3);
  }

  // views
  @NonNull
  public final LinearLayout rootLayout;

  // 0x1 click, 0x2 invalidate all
  public long mDirtyFlags = -1L;

  public ButtonBarBinding4(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills slot 0 with the root, slots 1 and 2 with the tagged buttons, and slot 3
    // with the view whose id VIEW_IDS maps to 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, VIEW_IDS));
  }

  private ButtonBarBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (android.widget.Button) bindings[2], (androidx.appcompat.widget.AppCompatImageButton) bindings[1], (android.widget.FrameLayout) bindings[3]);
    // Clears the binding tag that mapBindings used to locate the view.
    this.button.setTag(null);
    this.backButton.setTag(null);
    this.rootLayout = (LinearLayout) bindings[0];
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
    // Only id 1 is known here; any other id returns false so the caller can tell the variable was
    // not bound.
    if (1 == variableId) {
      setClick((android.view.View.OnClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setClick(@Nullable android.view.View.OnClickListener Click) {
    this.mClickListener = Click;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.view.View.OnClickListener clickListener = this.mClickListener;
    // 0x3 is click (0x1) plus invalidate-all (0x2), so the listener is reapplied after either
    // setClick or a full invalidation.
    if ((dirtyFlags & 0x3L) != 0) {
      this.button.setOnClickListener(clickListener);
      this.backButton.setOnClickListener(clickListener);
    }
  }
}
