/*
 * Binds a RelativeLayout root that includes a second layout, vm_tutorial_title, whose own
 * DualImageTextBinding is driven by this one. mapBindings fills nine slots, using INCLUDES for the
 * include at slot 1 and VIEW_IDS for slots 2 to 8, and the constructor forwards slots 1 to 8 to
 * VideoPlayerBinding. Invalidation, pending checks, the lifecycle owner and execution are all
 * passed on to layoutTitle. A change to the included binding sets bit 0x1 here, and invalidateAll
 * uses bit 0x2.
 */
package app.core.ui.binding2;


import app.ui.binding2.DualImageTextBinding;
import app.ui.binding2.VideoPlayerBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import com.elretra.cameratranslator.BR;
import androidx.lifecycle.LifecycleOwner;

import com.elretra.cameratranslator.R;
import com.elretra.cameratranslator.ui.view.CustomVideoPlayer;

import io.github.florent37.shapeofview.shapes.RoundRectView;

import androidx.databinding.DataBindingComponent;

public class FragmentTutorialBinding extends VideoPlayerBinding {

  public static final IncludedLayouts INCLUDES;

  public static final SparseIntArray VIEW_IDS;

  static {
    INCLUDES = new IncludedLayouts(9);
    // setIncludes records that the root, at index 0, includes layout vm_tutorial_title, whose
    // binding goes into slot 1.
    INCLUDES.setIncludes(0, new String[] {"vm_tutorial_title"}, new int[] {1}, new int[] {R.layout.vm_tutorial_title});
    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(R.id.iv_title, 2);
    VIEW_IDS.put(R.id.txt_guide_supp, 3);
    VIEW_IDS.put(R.id.txt_guide_prepare, 4);
    VIEW_IDS.put(R.id.txt_guide_filling, 5);
    VIEW_IDS.put(R.id.imageView18, 6);
    VIEW_IDS.put(R.id.mFrameCard, 7);
    VIEW_IDS.put(R.id.frame_video, 8);
  }

  @NonNull
  public final RelativeLayout rootLayout;

  public long mDirtyFlags;

  public FragmentTutorialBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, INCLUDES, VIEW_IDS));
  }

  private FragmentTutorialBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // localFieldCount is 1 because one observed local field, id 0, exists. onFieldChange treats
    // that field as the included DualImageTextBinding.
    super(bindingComponent, root, 1
        , (RoundRectView) bindings[7]
        , (AppCompatTextView) bindings[8]
        , (TextView) bindings[5]
        , (TextView) bindings[4]
        , (AppCompatImageView) bindings[2]
        , (DualImageTextBinding) bindings[1]
        , (CustomVideoPlayer) bindings[6]
        , (LinearLayout) bindings[3]
        );
    this.mDirtyFlags = -1L;
    // Makes this binding the container of layoutTitle, so a rebind the child requests is carried
    // out through this binding.
    setContainedBinding(this.layoutTitle);
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    layoutTitle.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // The child's own dirty state counts as pending work here, because executeBindings is what
    // flushes it.
    if (layoutTitle.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    layoutTitle.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeVmTutorialTitle((DualImageTextBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeVmTutorialTitle(DualImageTextBinding VmTutorialTitle, int fieldId) {
    // Only a whole-object change (BR._all) marks bit 0x1. Any other field id returns false, and no
    // rebind is scheduled for it.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // Nothing in this layout reads the flags, so they are just cleared before the child is brought
    // up to date.
    executeBindingsOn(layoutTitle);
  }
}
