/*
 * Binds a list screen whose root includes a title bar as a nested binding. The constructor maps
 * five slots, registers the included TitleBarBinding3 so its changes reach onFieldChange, and
 * invalidates both itself and the child. setTitle and setClick store a value, set a dirty bit and
 * request a rebind. executeBindings then pushes the listener to the confirm button and title bar
 * and the title to the title bar, and runs the child's pending bindings.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class FragmentMergePdfBinding extends ListPageBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts INCLUDES;

  @Nullable
  public static final SparseIntArray VIEW_IDS;

  static {
    INCLUDES = new IncludedLayouts(5);
    // The include sits in slot 0, the root, and places the title layout's binding in slot 2 of the
    // mapped array.
    INCLUDES.setIncludes(0, 
      new String[] {"layout_title"},
      new int[] {2},
      new int[] {2131493260});
    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(2131297725, 3);
    VIEW_IDS.put(2131296795, 4);
  }

  // views
  @NonNull
  public final RelativeLayout rootLayout;

  // 0x1 title layout, 0x2 title, 0x4 click, 0x8 invalidate all
  public long mDirtyFlags = -1L;

  public FragmentMergePdfBinding(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, INCLUDES, VIEW_IDS));
  }

  private FragmentMergePdfBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 1 reserves field 0 for the included titleBar.
    super(bindingComponent, root, 1, (androidx.appcompat.widget.AppCompatTextView) bindings[1], (io.github.florent37.shapeofview.shapes.RoundRectView) bindings[4], (androidx.recyclerview.widget.RecyclerView) bindings[3], (app.ui.binding2.TitleBarBinding3) bindings[2]);
    this.confirmButton.setTag(null);
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Registers titleBar as local field 0 so its changes arrive in onFieldChange.
    setContainedBinding(this.titleBar);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x8L;
    }
    // Marks the child dirty too; otherwise its views would keep stale values after a full
    // invalidation.
    titleBar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // A pending child rebind counts as pending here because this binding's executeBindings is what
    // runs it.
    if (titleBar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (5 == variableId) {
      setTitle((java.lang.String) variable);
    }
    else if (2 == variableId) {
      setClick((android.view.View.OnClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setClick(@Nullable android.view.View.OnClickListener Click) {
    this.mClickListener = Click;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    titleBar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeTitleLayout((app.ui.binding2.TitleBarBinding3) object, fieldId);
    }
    return false;
  }
  private boolean onChangeTitleLayout(app.ui.binding2.TitleBarBinding3 TitleLayout, int fieldId) {
    // Only field id 0 sets bit 0x1; other field ids return false and mark nothing.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setTitle(@Nullable String Title) {
    this.mTitle = Title;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String title = this.mTitle;
    android.view.View.OnClickListener clickListener = this.mClickListener;
    // 0xa is invalidate-all (0x8) plus title (0x2), and 0xc is invalidate-all plus click (0x4).
    // After only setClick the flags are 0x4: 0x4 & 0xc is non-zero, so the listeners are rebound,
    // while 0x4 & 0xa is zero, so the title is left alone.
    long dirtyFlagsAndDirtyFlags_0 = dirtyFlags & 0xaL;
    long dirtyFlagsAndDirtyFlags_1 = dirtyFlags & 0xcL;
    if (dirtyFlagsAndDirtyFlags_1 != 0) {
      this.confirmButton.setOnClickListener(clickListener);
      this.titleBar.setClickListener(clickListener);
    }
    if (dirtyFlagsAndDirtyFlags_0 != 0) {
      this.titleBar.setTitle(title);
    }
    // Runs after the setters above so the child binds the title and listener just passed to it.
    executeBindingsOn(titleBar);
  }
}
