/*
 * Concrete binding on EditTransBinding whose one variable is a click listener. mapBindings fills
 * an 11-slot view array, finding slots 5 to 10 by id through sViewsWithIds, and slot 0 becomes the
 * root RelativeLayout. setClick marks a dirty bit and requests a rebind; executeBindings then
 * applies the listener to four buttons.
 */
package app.ui.binding2;


import app.ui.main.databinding.EditTransBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FeedbackBinding extends EditTransBinding {

  /**
   * Keys are view ids and values are array slots; the first entry, for example, puts one view at
   * slot 5.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131297995, 5);
    sViewsWithIds.put(2131297462, 6);
    sViewsWithIds.put(2131297553, 7);
    sViewsWithIds.put(2131297604, 8);
    sViewsWithIds.put(2131296747, 9);
    sViewsWithIds.put(2131298000, 10);
  }

  // views
  @NonNull
  public final RelativeLayout rootLayout;

  public FeedbackBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // 11 is the array size, so the highest slot used, 10, fits.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
  }

  private FeedbackBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.EditText) bindings[9]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (androidx.core.widget.NestedScrollView) bindings[8]
        , (android.widget.TextView) bindings[4]
        , (android.widget.Space) bindings[5]
        , (android.view.View) bindings[10]
        );
    this.backButton.setTag(null);
    this.nextButton.setTag(null);
    this.prevButton.setTag(null);
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.confirmButton.setTag(null);
    setRootTag(root);
    // The field initializer sets every dirty bit, but invalidateAll replaces that with 0x2, so the
    // first executeBindings applies the current listener, which is null until setClick is called.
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
  public void setClick(@Nullable View.OnClickListener Click) {
    this.mClick = Click;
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
    // Flags are copied and cleared under the lock, so a setClick arriving during execution sets a
    // new bit and triggers a fresh rebind rather than being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
      android.view.View.OnClickListener click = mClick;
    // 0x3 covers the click bit 0x1 and the invalidate bit 0x2; after construction 0x2 & 0x3 is 2,
    // which is nonzero, so all four listeners are set.
    if ((dirtyFlags & 0x3L) != 0) {
        this.backButton.setOnClickListener(click);
        this.nextButton.setOnClickListener(click);
        this.prevButton.setOnClickListener(click);
        this.confirmButton.setOnClickListener(click);
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): click
      flag 1 (0x2L): null
    flag mapping end*/
}
