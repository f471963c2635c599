/*
 * Concrete binding on TextRowBinding with no variables, exposing four TextViews and a plain View.
 * mapBindings fills a 6-slot array, locating slots 1 to 5 by id through sViewsWithIds, with slot 0
 * read as the root FrameLayout. The private constructor forwards slots 4, 5, 2, 1 and 3 in that
 * order and requests one rebind that only clears the dirty flag.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elretra.cameratranslator.R;

public class TitleBarBinding extends TextRowBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // R.id.tv_title takes slot 1, which is the fourth argument to the parent constructor.
    sViewsWithIds.put(R.id.tv_title, 1);
    sViewsWithIds.put(2131298234, 2);
    sViewsWithIds.put(2131298562, 3);
    sViewsWithIds.put(2131296472, 4);
    sViewsWithIds.put(2131296526, 5);
  }

  // views
  @NonNull
  public final FrameLayout rootLayout;

  public TitleBarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  private TitleBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Four of the five arguments are TextViews, so a swapped index compiles but binds the wrong
    // text view.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        , (android.view.View) bindings[3]
        );
    this.rootLayout = (android.widget.FrameLayout) bindings[0];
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
    // Returns true for any id; nothing is stored.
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
