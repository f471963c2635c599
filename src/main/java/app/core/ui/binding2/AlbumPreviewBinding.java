/*
 * Wraps an inflated layout as a data binding that has no variables. mapBindings walks the view
 * tree once and fills an eight-slot array: slot 0 is the root LinearLayout and slots 1 to 7 come
 * from the ids in VIEW_IDS. The constructor hands slots 1 to 7 to the superclass. The dirty flags
 * track nothing but whether a rebind is owed, and executeBindings clears them without touching any
 * view.
 */
package app.core.ui.binding2;


import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elretra.cameratranslator.R;

import androidx.databinding.DataBindingComponent;

public class AlbumPreviewBinding extends app.ui.binding.binding2.AlbumPreviewBinding {

  /**
   * Maps each view id to its slot in the bindings array; slot 0 is kept for the root, so the
   * numbers start at 1.
   */
  public static final SparseIntArray VIEW_IDS;

  static {
    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(R.id.toolbar, 1);
    VIEW_IDS.put(R.id.fl_title, 2);
    VIEW_IDS.put(R.id.iv_push, 3);
    VIEW_IDS.put(R.id.btn_cancel, 4);
    VIEW_IDS.put(R.id.item_check_all, 5);
    VIEW_IDS.put(R.id.item_check_all_iv, 6);
    VIEW_IDS.put(R.id.tv_check_txt, 7);
  }

  @NonNull
  public final LinearLayout rootLayout;

  public long mDirtyFlags;

  public AlbumPreviewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, VIEW_IDS));
  }

  private AlbumPreviewBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The order 2, 5, 7, 6, 1, 3, 4 decides which superclass parameter gets which view. Slots 5
    // and 7, 6 and 1, and 3 and 4 share a type, so a wrong index in any of those pairs still
    // compiles.
    super(bindingComponent, root, 0
        , (RelativeLayout) bindings[2]
        , (ImageView) bindings[5]
        , (ImageView) bindings[7]
        , (LinearLayout) bindings[6]
        , (LinearLayout) bindings[1]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        );
    // The -1L is overwritten by invalidateAll a few lines down, which leaves 0x1 set until the
    // first executeBindings.
    this.mDirtyFlags = -1L;
    this.rootLayout = (LinearLayout) bindings[0];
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
