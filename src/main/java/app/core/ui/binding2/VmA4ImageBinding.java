/*
 * Binds a ConstraintLayout root holding an ImageView and a WaterMarkView, with no variables.
 * mapBindings fills three slots: slot 0 is the root and slots 1 and 2 come from VIEW_IDS. Those
 * two slots go to OcrRecordItemBinding in slot order. invalidateAll marks bit 0x1 and requests a
 * rebind, and executeBindings clears it without touching any view.
 */
package app.core.ui.binding2;


import app.ui.binding2.OcrRecordItemBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.elretra.cameratranslator.ui.view.WaterMarkView;

import com.elretra.cameratranslator.R;

import androidx.databinding.DataBindingComponent;

public class VmA4ImageBinding extends OcrRecordItemBinding {

  public static final SparseIntArray VIEW_IDS;

  static {
    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(R.id.image, 1);
    // Written with the fully qualified name of the same R class imported above, so it sits in the
    // same table as image.
    VIEW_IDS.put(com.elretra.cameratranslator.R.id.mWaterMark, 2);
  }

  @NonNull
  public final ConstraintLayout rootLayout;

  public long mDirtyFlags;

  public VmA4ImageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, VIEW_IDS));
  }

  private VmA4ImageBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 2 must hold a WaterMarkView and slot 1 an ImageView, or these casts throw
    // ClassCastException during construction.
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (WaterMarkView) bindings[2]
        );
    this.mDirtyFlags = -1L;
    this.rootLayout = (ConstraintLayout) bindings[0];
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
    boolean variableSet = true;
    // With no variables, any id is accepted with true and the value is dropped.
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
