/*
 * Binds a screen's views by lookup only. The constructor maps thirteen slots, passes slots 1 to 12
 * to CardPageBinding in its parameter order and keeps slot 0 as rootLayout. No variables or
 * listeners are bound, so the dirty-flag cycle only tracks whether the initial pass is still
 * pending.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.fragment.app.FragmentContainerView;

import com.elretra.cameratranslator.R;

import io.github.florent37.shapeofview.shapes.RoundRectView;

public class FragmentImageCountMaskBinding extends CardPageBinding {
  @Nullable
  public static final SparseIntArray VIEW_IDS;

  static {
    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(2131297857, 1);
    VIEW_IDS.put(2131297198, 2);
    VIEW_IDS.put(2131297188, 3);
    VIEW_IDS.put(2131297544, 4);
    VIEW_IDS.put(2131297330, 5);
    VIEW_IDS.put(2131298334, 6);
    VIEW_IDS.put(2131298360, 7);
    VIEW_IDS.put(2131297234, 8);
    VIEW_IDS.put(2131297257, 9);
    VIEW_IDS.put(2131298400, 10);
    VIEW_IDS.put(2131298401, 11);
    VIEW_IDS.put(R.id.btn_start, 12);
  }

  // views
  @NonNull
  public final ConstraintLayout rootLayout;

  // 0x1 invalidate all
  public long mDirtyFlags = -1L;

  public FragmentImageCountMaskBinding(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Slot 0 is the root, and slots 1 to 12 hold the views whose ids VIEW_IDS maps to those
    // indexes, with the start button at 12.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, VIEW_IDS));
  }

  private FragmentImageCountMaskBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (TextView) bindings[12], (AppCompatImageView) bindings[3],
        (AppCompatImageView) bindings[2], (ImageView) bindings[8], (ImageView) bindings[9],
        (ConstraintLayout) bindings[5], (FragmentContainerView) bindings[4], (RoundRectView) bindings[1],
        (TextView) bindings[6], (TextView) bindings[7], (TextView) bindings[10], (TextView) bindings[11]);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Sets mDirtyFlags to 0x1, so hasPendingBindings reports true until the first executeBindings.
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
    // Returns true for any id without storing the value.
    return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // Only clears the flags, which is what makes hasPendingBindings turn false; there are no views
    // to update.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
