/*
 * Generated binding for the flash-light popup. It finds the layout's views in a single pass over
 * the inflated tree and hands them to the base class. Because the layout has no variables, the
 * rebind cycle (invalidateAll, requestRebind, executeBindings) only clears the dirty flags.
 */
package app.main.core.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.elretra.cameratranslator.R;

/**
 * The flash-light popup's binding (pop_camara_light): no variables; its popup wires the clicks.
 */
public class PopCameraLightBindingImpl extends PopCameraLightBinding {

  /**
   * Each view id is mapped to its slot in the bindings array. Slots 1 to 8 line up with the base
   * constructor's arguments, and slot 0 is kept for the root.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.btn_light_always, 1);
    sViewsWithIds.put(R.id.btn_light_auto, 2);
    sViewsWithIds.put(R.id.btn_light_close, 3);
    sViewsWithIds.put(R.id.btn_light_open, 4);
    sViewsWithIds.put(R.id.iv_light_auto_icon, 5);
    sViewsWithIds.put(R.id.iv_light_close_icon, 6);
    sViewsWithIds.put(R.id.iv_light_on_icon, 7);
    sViewsWithIds.put(R.id.iv_light_torch_icon, 8);
  }

  @NonNull
  private final LinearLayout mboundView0;

  /**
   * Starting at -1 marks everything as pending until invalidateAll and the first executeBindings
   * run.
   */
  private long mDirtyFlags = -1L;

  public PopCameraLightBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Nine slots are needed: the root plus the eight views with ids. A view missing from the
    // layout leaves its slot null.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
  }

  private PopCameraLightBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (LinearLayout) bindings[1], (LinearLayout) bindings[2],
        (LinearLayout) bindings[3], (LinearLayout) bindings[4], (ImageView) bindings[5],
        (ImageView) bindings[6], (ImageView) bindings[7], (ImageView) bindings[8]);
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clearing the root's tag removes the layout tag that mapBindings uses to locate it.
    this.mboundView0.setTag(null);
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
    // No variable id is accepted, so every setVariable call reports false.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // There is nothing to bind, so a pass only marks the binding as clean. hasPendingBindings is
    // then false until invalidateAll runs again.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
