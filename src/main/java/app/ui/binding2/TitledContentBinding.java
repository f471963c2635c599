/*
 * Binds a form screen whose header includes a title bar as a nested binding. The constructor maps
 * thirteen slots, passes them to ContentBinding4, keeps slot 0 as rootLayout and slot 1 as
 * headerLayout, registers the included TitleBarBinding3 and invalidates. setClick and setTitle
 * store a value, set a dirty bit and request a rebind. executeBindings gives the click listener to
 * the confirm button, the three delete icons and the title bar, gives the title to the title bar,
 * and then runs the child's pending bindings. Invalidation and the lifecycle owner are forwarded
 * to the child.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class TitledContentBinding extends ContentBinding4 {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts INCLUDES;

  @Nullable
  public static final SparseIntArray VIEW_IDS;

  static {
    INCLUDES = new IncludedLayouts(13);
    // The include lives inside slot 1, the header layout, and puts the title layout's binding in
    // slot 6.
    INCLUDES.setIncludes(1, 
      new String[] {"layout_title"},
      new int[] {6},
      new int[] {2131493260});
    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(2131298125, 7);
    VIEW_IDS.put(2131298438, 8);
    VIEW_IDS.put(2131296766, 9);
    VIEW_IDS.put(2131298286, 10);
    VIEW_IDS.put(2131296750, 11);
    VIEW_IDS.put(2131296748, 12);
  }

  // views
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final LinearLayoutCompat headerLayout;

  // 0x1 title layout, 0x2 click, 0x4 title, 0x8 invalidate all
  public long mDirtyFlags = -1L;

  public TitledContentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Slots 2 to 5 are the tagged views cleared below, slots 7 to 12 come from VIEW_IDS, and slot
    // 6 is the included title bar.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, INCLUDES, VIEW_IDS));
  }

  private TitledContentBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 1 reserves field 0 for the included title bar.
    super(bindingComponent, root, 1, (androidx.appcompat.widget.AppCompatTextView) bindings[5],
        (androidx.appcompat.widget.AppCompatEditText) bindings[12], (androidx.appcompat.widget.AppCompatEditText) bindings[11], (androidx.appcompat.widget.AppCompatEditText) bindings[9], (androidx.appcompat.widget.AppCompatImageView) bindings[4], (androidx.appcompat.widget.AppCompatImageView) bindings[3], (androidx.appcompat.widget.AppCompatImageView) bindings[2], (app.ui.binding2.TitleBarBinding3) bindings[6], (com.elretra.cameratranslator.ui.view.CustomToggleButton) bindings[7], (androidx.appcompat.widget.AppCompatTextView) bindings[10], (androidx.appcompat.widget.AppCompatTextView) bindings[8]);
    this.btnConfirm.setTag(null);
    this.ivDpiDelete.setTag(null);
    this.ivHDelete.setTag(null);
    this.ivWDelete.setTag(null);
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.headerLayout = (LinearLayoutCompat) bindings[1];
    this.headerLayout.setTag(null);
    // Registers titleBar as local field 0, which is why onFieldChange maps id 0 to
    // onChangeTitleLayout.
    setContainedBinding(this.titleBar);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 8L;
    }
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
    if (titleBar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // In this layout click is id 2 and title is id 5; any other id returns false.
    if (2 == variableId) {
      setClick((android.view.View.OnClickListener) variable);
    }
    else if (5 == variableId) {
      setTitle((java.lang.String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setClick(@Nullable android.view.View.OnClickListener Click) {
    this.mClick = Click;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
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
    // Only field id 0 sets bit 0x1; other ids return false.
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
        mDirtyFlags |= 0x4L;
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
    android.view.View.OnClickListener clickListener = this.mClick;
    java.lang.String title = this.mTitle;
    // dirtyFlagsOrDirtyFlags_0 masks with 0xa, invalidate-all (0x8) plus click (0x2), and
    // dirtyFlagsAndDirtyFlags_0 with 0xc, invalidate-all plus title (0x4). After setTitle alone
    // the flags are 0x4, so only the title is pushed and the five listeners stay as they were.
    long dirtyFlagsOrDirtyFlags_0 = dirtyFlags & 0xaL;
    long dirtyFlagsAndDirtyFlags_0 = dirtyFlags & 0xcL;
    if (dirtyFlagsOrDirtyFlags_0 != 0) {
      this.btnConfirm.setOnClickListener(clickListener);
      this.ivDpiDelete.setOnClickListener(clickListener);
      this.ivHDelete.setOnClickListener(clickListener);
      this.ivWDelete.setOnClickListener(clickListener);
      this.titleBar.setClickListener(clickListener);
    }
    if (dirtyFlagsAndDirtyFlags_0 != 0) {
      this.titleBar.setTitle(title);
    }
    // Runs after the setters so the child binds the values just given to it in the same pass.
    executeBindingsOn(titleBar);
  }
}
