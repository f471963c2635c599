package app.ui.binding2;


import app.ui.ui.binding2.AvatarBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.elretra.cameratranslator.R;

public class ItemImageBinding extends AvatarBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131297393, 1);
    sViewsWithIds.put(2131297211, 2);
    sViewsWithIds.put(R.id.tv_title, 3);
    sViewsWithIds.put(2131297266, 4);
  }

  @NonNull
  public final ConstraintLayout mboundView0;

  public long mDirtyFlags = -1L;

  /**
   * The 5 passed to mapBindings sizes the array as the root plus four mapped views in slots 1 to
   * 4.
   */
  public ItemImageBinding(DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }

  /**
   * Slots feed the base constructor out of order: 2 becomes the ShapeableImageView, 4 the
   * AppCompatImageView, 1 the LinearLayoutCompat and 3 the TextView. Changing a slot in the table
   * without changing its cast here would throw ClassCastException.
   */
  private ItemImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ShapeableImageView) bindings[2]
        , (AppCompatImageView) bindings[4]
        , (LinearLayoutCompat) bindings[1]
        , (TextView) bindings[3]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Called last, so the dirty flag is set and a rebind is requested only once all fields are
    // assigned.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // mDirtyFlags is read and written only under this lock, so a flag set here is seen by
    // hasPendingBindings and cleared by executeBindings.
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
      // Accepts any variable id and value without storing it, so the call always reports success.
      return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // No views are updated: clearing the flags is the whole bind pass, after which
    // hasPendingBindings returns false.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
