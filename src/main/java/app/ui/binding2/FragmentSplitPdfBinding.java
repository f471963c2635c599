/*
 * Binds one click listener onto five controls of a header list screen. The constructor maps ten
 * slots, passes slots 1 to 9 to HeaderListBinding in its parameter order, keeps slot 0 as
 * rootLayout and invalidates. setClick sets bit 0x2 and requests a rebind. executeBindings clears
 * the bits under the lock and applies the listener when the click or invalidate-all bit is set.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class FragmentSplitPdfBinding extends HeaderListBinding {
  @Nullable
  public static final SparseIntArray VIEW_IDS;

  static {
    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(2131296636, 6);
    VIEW_IDS.put(2131297802, 7);
    VIEW_IDS.put(2131297725, 8);
    VIEW_IDS.put(2131296795, 9);
  }

  // views
  @NonNull
  public final RelativeLayout rootLayout;

  // 0x2 click, 0x4 invalidate all
  public long mDirtyFlags = -1L;

  public FragmentSplitPdfBinding(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Slots 1 to 5 are the tagged controls cleared below, and slots 6 to 9 come from VIEW_IDS.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, VIEW_IDS));
  }

  private FragmentSplitPdfBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (androidx.appcompat.widget.AppCompatImageButton) bindings[1], (android.widget.TextView) bindings[2], (androidx.appcompat.widget.AppCompatTextView) bindings[5], (androidx.constraintlayout.widget.ConstraintLayout) bindings[6], (io.github.florent37.shapeofview.shapes.RoundRectView) bindings[9], (androidx.appcompat.widget.AppCompatImageView) bindings[4], (androidx.recyclerview.widget.RecyclerView) bindings[8], (android.widget.RelativeLayout) bindings[7], (android.widget.TextView) bindings[3]);
    this.btnBack.setTag(null);
    this.btnCheck.setTag(null);
    this.btnConfirm.setTag(null);
    this.btnCloseTip.setTag(null);
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.tvMiddle.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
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
    if (5 == variableId) {
      // the title variable is accepted but not bound in this layout
      java.lang.String title = (java.lang.String) variable;
    }
    else if (2 == variableId) {
      setClick((android.view.View.OnClickListener) variable);
    }
    else {
      // Any id other than 5 or 2 returns false.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setClick(@Nullable android.view.View.OnClickListener Click) {
    this.mClickListener = Click;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(2);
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
      // Zeroed under the lock, so a concurrent setClick sets its bit for the next pass.
      mDirtyFlags = 0;
    }
    android.view.View.OnClickListener clickListener = this.mClickListener;
    // 0x6 is click (0x2) plus invalidate-all (0x4). After construction the flags are 0x4, so the
    // first pass sets all five listeners; later passes set them again only after setClick or
    // invalidateAll.
    long dirtyFlagsAndDirtyFlags_0 = dirtyFlags & 0x6L;
    if (dirtyFlagsAndDirtyFlags_0 != 0) {
      this.btnBack.setOnClickListener(clickListener);
      this.btnCheck.setOnClickListener(clickListener);
      this.btnConfirm.setOnClickListener(clickListener);
      this.btnCloseTip.setOnClickListener(clickListener);
      this.tvMiddle.setOnClickListener(clickListener);
    }
  }
}
