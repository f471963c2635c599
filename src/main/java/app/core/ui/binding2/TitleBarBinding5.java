/*
 * Binds a RelativeLayout root that holds one AppCompatTextView, found by the id tv_title.
 * mapBindings fills two slots, the root in slot 0 and the text view in slot 1, and slot 1 is
 * handed to TitleBinding. No variables exist, so invalidateAll just marks bit 0x1 and asks for a
 * rebind, and executeBindings clears it.
 */
package app.core.ui.binding2;


import app.ui.binding2.TitleBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.elretra.cameratranslator.R;

import androidx.databinding.DataBindingComponent;

public class TitleBarBinding5 extends TitleBinding {

  /**
   * Has a single entry; slot 0 is kept for the root, so tv_title lands in slot 1.
   */
  public static final SparseIntArray VIEW_IDS;

  static {
    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(R.id.tv_title, 1);
  }

  @NonNull
  public final RelativeLayout rootLayout;

  public long mDirtyFlags;

  public TitleBarBinding5(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, VIEW_IDS));
  }

  private TitleBarBinding5(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (AppCompatTextView) bindings[1]
        );
    this.mDirtyFlags = -1L;
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Replaces the -1L set above with 0x1, so hasPendingBindings reports true until the first
    // executeBindings.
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
    // With no variables, any id is accepted with true and the value is dropped.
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
