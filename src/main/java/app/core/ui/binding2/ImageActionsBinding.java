/*
 * Binds a FrameLayout holding three AppCompatImageViews to one click listener. With no id map,
 * mapBindings finds the four views by their binding tags, and slots 1 to 3 go to
 * ImageButtonsBinding2 in order. setClick, or setVariable with id 1, stores the listener, sets bit
 * 0x1 and requests a rebind; invalidateAll sets bit 0x2. executeBindings snapshots and clears the
 * bits under the lock, then puts the listener on all three images if either bit was set.
 */
package app.core.ui.binding2;


import app.ui.binding2.ImageButtonsBinding2;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import androidx.databinding.DataBindingComponent;

public class ImageActionsBinding extends ImageButtonsBinding2 {

  @NonNull
  public final FrameLayout rootLayout;

  public long mDirtyFlags;

  public ImageActionsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
  }

  private ImageActionsBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (AppCompatImageView) bindings[1]
        , (AppCompatImageView) bindings[2]
        , (AppCompatImageView) bindings[3]
        );
    this.mDirtyFlags = -1L;
    // The images carry the binding tags mapBindings used to find them; the tags are cleared once
    // the views are held in fields.
    this.firstImage.setTag(null);
    this.secondImage.setTag(null);
    this.thirdImage.setTag(null);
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
    // A setClick that lands while executeBindings runs sets the bit again after the snapshot, so
    // the new listener is applied on the next pass.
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

    // Example: right after construction the flags are 0x2, and 0x2 & 0x3 is 2, so the current
    // listener, still null unless one was set, goes onto the three images.
    if ((dirtyFlags & 0x3L) != 0) {
        this.firstImage.setOnClickListener(clickListener);
        this.secondImage.setOnClickListener(clickListener);
        this.thirdImage.setOnClickListener(clickListener);
    }
  }
}
