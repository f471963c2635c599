/*
 * Binds a form screen that holds an included title-bar binding, pushing one click listener and one
 * title string into its views. The setters and invalidateAll record bits in mDirtyFlags and
 * request a rebind. executeBindings snapshots and clears those bits and reapplies the listener or
 * the title only where its own bit or the full-invalidate bit is set. It then always runs the
 * included title binding's own pending bindings. Lifecycle owner, invalidation and pending-binding
 * checks are all forwarded to the title binding so the two stay in step.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.elretra.cameratranslator.R;

import io.github.florent37.shapeofview.shapes.RoundRectView;

public class FragmentSingleImageConvertBinding extends EditFormBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // 17 slots in total; the root at slot 0 includes layout_title, whose binding lands in slot
        // 5 and becomes titleLayout.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(0, 
            new String[] {"layout_title"},
            new int[] {5},
            new int[] {2131493260});
        // Views looked up by id fill slots 6 to 16.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297211, 6);
        sViewsWithIds.put(R.id.tv_size, 7);
        sViewsWithIds.put(2131297783, 8);
        sViewsWithIds.put(2131298295, 9);
        sViewsWithIds.put(2131296763, 10);
        sViewsWithIds.put(2131297814, 11);
        sViewsWithIds.put(2131297221, 12);
        sViewsWithIds.put(2131296767, 13);
        sViewsWithIds.put(2131296751, 14);
        sViewsWithIds.put(2131297790, 15);
        sViewsWithIds.put(2131297866, 16);
    }
    /**
     * Bits: 0x1 means the included title binding reported a change, 0x2 means clickListener was
     * set, 0x4 means title was set and 0x8 means invalidateAll; -1 marks all of them for the first
     * pass.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final RelativeLayout containerLayout;

    public FragmentSingleImageConvertBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentSingleImageConvertBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
      // The 1 reserves one observed local field, id 0, which is the included title binding.
      super(bindingComponent, root, 1 ,(AppCompatTextView) bindings[4]
, (AppCompatEditText) bindings[14]
, (AppCompatEditText) bindings[10]
, (AppCompatEditText) bindings[13]
, (AppCompatImageView) bindings[1]
, (AppCompatImageView) bindings[2]
, (AppCompatImageView) bindings[6]
, (AppCompatImageView) bindings[12]
, (RelativeLayout) bindings[8]
, (RelativeLayout) bindings[15]
, (RelativeLayout) bindings[11]
, (RoundRectView) bindings[16]
, (app.ui.binding2.TitleBarBinding3) bindings[5]
, (AppCompatTextView) bindings[3]
, (AppCompatTextView) bindings[9]
, (AppCompatTextView) bindings[7]
);

      this.submitButton.setTag(null);
      this.clearNameButton.setTag(null);
      this.clearPhoneButton.setTag(null);
      this.containerLayout = (RelativeLayout) bindings[0];
      this.containerLayout.setTag(null);
      // Registers titleLayout as a child so that its changes arrive through onFieldChange with
      // local field id 0.
      setContainedBinding(this.titleLayout);
      this.cancelButton.setTag(null);
      setRootTag(root);
      invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
      synchronized(this) {
              if (mDirtyFlags != 0) {
                  return true;
              }
          }
        // A pending bind in the included title layout also counts, since executeBindings is what
        // flushes it.
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
      return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
          boolean variableSet = true;
          // Id 2 takes the click listener and id 5 the title; any other id returns false, and a
          // value of the wrong type throws ClassCastException.
          if (2 == variableId) {

              setClickListener((View.OnClickListener) variable);
              
          } else 
          if (5 == variableId) {

              setTitle((String) variable);
              
          } else {
              variableSet = false;
          }
              return variableSet;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
      this.clickListener = ClickListener;
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      notifyPropertyChanged(2);
      super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable String Text) {
      this.title = Text;
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      notifyPropertyChanged(5);
      super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void invalidateAll() {
      synchronized(this) {
          // Sets only 0x8, which both masks in executeBindings include, so the listener and the
          // title are both reapplied; the title binding is invalidated too, so its own views
          // rebind.
          mDirtyFlags = 0x8L;
      }
        titleLayout.invalidateAll();
      requestRebind();
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      switch (localFieldId) {
        case 0 :
            return onChangeTitleLayout((app.ui.binding2.TitleBarBinding3) object, fieldId);
      }
      return false;
    }

    private boolean onChangeTitleLayout(app.ui.binding2.TitleBarBinding3 titleLayoutBinding, int fieldId) {
      // Only field id 0 marks this binding dirty; any other field id from the title layout returns
      // false and changes nothing here.
      if (fieldId == 0) {
        synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
          return true;
      }
      return false;
    }

    @Override
    public void executeBindings() {
      long dirtyFlags = 0;
      synchronized(this) {
          dirtyFlags = mDirtyFlags;
          mDirtyFlags = 0;
      }
            // localize variables for thread safety
            View.OnClickListener clickListener = this.clickListener;
            String text = this.title;


        // 0xa is 0x2 | 0x8; after setClickListener alone, flags 0x2 & 0xa = 2, so all five targets
        // get the listener, the title bar included, while the title text is left alone.
        if ((dirtyFlags & 0xaL) != 0) {
            this.submitButton.setOnClickListener(clickListener);
            this.clearNameButton.setOnClickListener(clickListener);
            this.clearPhoneButton.setOnClickListener(clickListener);
            titleLayout.setClickListener(clickListener);
            this.cancelButton.setOnClickListener(clickListener);
        }
        // 0xc is 0x4 | 0x8, so either setTitle or invalidateAll updates the text.
        if ((dirtyFlags & 0xcL) != 0) {
            titleLayout.setTitle(text);
        }
      // Runs on every pass regardless of flags, so work queued in the title binding by the calls
      // above is applied in the same pass.
      ViewDataBinding.executeBindingsOn(titleLayout);
    }
}
