/*
 * Binds a layout that has no variables, over FragmentContainerBindingBase. The constructor maps
 * four slots with sViewsWithIds and passes slots 1 to 3 and the root RelativeLayout in slot 0 to
 * the base. It then marks itself dirty once, and each binding pass only clears that mark, so
 * nothing is written to the views.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.elretra.cameratranslator.R;

/**
 * The binding of `fragment_id_photo_c` (the ID-photo mask over the OCR camera; mapper case 100), which the first
 * commit names but does not hold; written in the compiler's form over FragmentContainerBindingBase. No variables.
 */
public class FragmentContainerBinding extends FragmentContainerBindingBase {
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Each id maps to the slot that mapBindings fills. Slot 0 is the tagged root, so the ids start
    // at 1 and mapBindings is asked for four slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_mask, 1);
    sViewsWithIds.put(R.id.iv_wedding_msk, 2);
    sViewsWithIds.put(R.id.menuContainer, 3);
  }

  /**
   * All bits are set at first, so hasPendingBindings reports work until the constructor's
   * invalidateAll lowers the value to 0x1.
   */
  private long mDirtyFlags = -1L;

  public FragmentContainerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private FragmentContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (androidx.appcompat.widget.AppCompatImageView) bindings[1],
        (androidx.appcompat.widget.AppCompatImageView) bindings[2],
        (androidx.fragment.app.FragmentContainerView) bindings[3],
        (android.widget.RelativeLayout) bindings[0]);
    this.relativeLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns true for every id and ignores the value, because the layout has no variable to
    // store.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Clearing the flag is the whole pass; it only lets hasPendingBindings turn false.
      mDirtyFlags = 0;
    }
  }
}
