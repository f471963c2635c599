/*
 * Concrete binding on ScannerBinding that has no variables and binds nothing. It exposes a camera
 * PreviewView, a ViewfinderView, two RoundRectView shapes and several AppCompat views. mapBindings
 * fills a 10-slot array, finding slots 1 to 9 by id through sViewsWithIds, with slot 0 read as the
 * root RelativeLayout. The private constructor casts and forwards nine views and schedules one
 * rebind.
 */
package app.ui.binding2;


import app.ui.main.databinding.ScannerBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elretra.cameratranslator.R;

public class ScannerViewBinding extends ScannerBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131297684, 1);
    sViewsWithIds.put(2131298595, 2);
    sViewsWithIds.put(2131297124, 3);
    // This is the only R.id constant in the map; its slot 4 is passed to the parent as the first
    // AppCompatImageView.
    sViewsWithIds.put(R.id.btn_back, 4);
    sViewsWithIds.put(2131297385, 5);
    sViewsWithIds.put(2131297852, 6);
    sViewsWithIds.put(2131298360, 7);
    sViewsWithIds.put(2131297851, 8);
    sViewsWithIds.put(2131296496, 9);
  }

  // views
  @NonNull
  public final RelativeLayout rootLayout;

  public ScannerViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // 10 slots, covering indices 0 to 9.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
  }

  private ScannerViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast must match the class the layout declares for that slot, or ClassCastException is
    // thrown while the binding is built.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[5]
        , (androidx.camera.view.PreviewView) bindings[1]
        , (io.github.florent37.shapeofview.shapes.RoundRectView) bindings[8]
        , (io.github.florent37.shapeofview.shapes.RoundRectView) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        , (com.king.zxing.ViewfinderView) bindings[2]
        );
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Sets flag 0x1 and requests the first rebind, which only clears it.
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
    // Reports every id as set, though no variable exists.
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
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
