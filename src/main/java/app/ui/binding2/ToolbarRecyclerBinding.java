/*
 * Concrete binding on MediaAlbumBindingBase with no variables, exposing two RecyclerViews among
 * ten views. mapBindings fills an 11-slot array, finding slots 1 to 10 by id through
 * sViewsWithIds, and reads slot 0 as the root ConstraintLayout. The private constructor forwards
 * the ten views, clears the root tag and requests one rebind, whose executeBindings only clears
 * the dirty flag.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elretra.cameratranslator.R;

public class ToolbarRecyclerBinding extends MediaAlbumBindingBase {

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // R.id.toolbar takes slot 1, which reaches the parent as the third RelativeLayout argument.
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(2131296378, 2);
    sViewsWithIds.put(2131298113, 3);
    sViewsWithIds.put(2131296350, 4);
    sViewsWithIds.put(2131297766, 5);
    sViewsWithIds.put(2131297873, 6);
    sViewsWithIds.put(2131297727, 7);
    sViewsWithIds.put(2131297765, 8);
    sViewsWithIds.put(2131298195, 9);
    sViewsWithIds.put(2131298541, 10);
  }

  // views
  @NonNull
  public final ConstraintLayout rootLayout;

  public ToolbarRecyclerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // 11 slots cover indices 0 to 10.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
  }

  private ToolbarRecyclerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments are positional and must match the MediaAlbumBindingBase constructor's order. Swapping two
    // indices of the same view type compiles but binds the wrong view.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[4]
        , (android.widget.RelativeLayout) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[7]
        , (android.widget.RelativeLayout) bindings[8]
        , (android.widget.LinearLayout) bindings[5]
        , (androidx.recyclerview.widget.RecyclerView) bindings[6]
        , (android.widget.TextView) bindings[3]
        , (android.widget.RelativeLayout) bindings[1]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[10]
        );
    // Throws ClassCastException if the layout root is not a ConstraintLayout.
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // The field initializer set every dirty bit; this narrows them to 0x1 and requests the first
    // rebind.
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
    // Reports every id as set, though nothing is stored.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // No view updates happen here; clearing the flags is what makes hasPendingBindings return
    // false.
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
