/*
 * Concrete banner item binding. A static table maps view ids to slot numbers, mapBindings walks
 * the inflated tree into a five-slot array, and the constructor casts those slots into the base
 * class's views and keeps slot 0 as the root. It has no variables or observed fields, so
 * executeBindings only clears the dirty flags that invalidateAll sets.
 */
package app.ui.binding2;


import app.ui.main.binding.BaseBannerBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elretra.cameratranslator.R;

public class ItemBannerBinding extends BaseBannerBinding {
  /**
   * Built once at class load. The keys are view ids and the values are slot indexes 1 to 4; slot 0
   * holds the root.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.image, 1);
    sViewsWithIds.put(R.id.tv_title, 2);
    sViewsWithIds.put(R.id.image_close, 3);
    sViewsWithIds.put(R.id.tv_label, 4);
  }

  @NonNull
  public final RelativeLayout mboundView0;

  /**
   * Starts with every bit set, so hasPendingBindings reports true until the first executeBindings
   * resets it to 0.
   */
  public long mDirtyFlags = -1L;

  public ItemBannerBinding(DataBindingComponent bindingComponent, @NonNull View root) {
    // 5 is the array size: the root in slot 0 plus the four mapped ids in slots 1 to 4.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  private ItemBannerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts must match the slot numbers in the static table; for example, slot 3 is read as
    // the AppCompatImageView, and a mismatch would throw ClassCastException.
    super(bindingComponent, root, 0
        , (AppCompatImageView) bindings[3]
        , (TextView) bindings[2]
        , (RelativeLayout) bindings[1]
        , (TextView) bindings[4]
        );
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    // The fields are set before invalidateAll, because requestRebind can lead to executeBindings
    // running on this instance.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // The lock guards mDirtyFlags, which invalidateAll, hasPendingBindings and executeBindings all
    // share.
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
      // Returns true for any id and stores nothing, so every variable is reported as accepted.
      return true;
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
