/*
 * Binds a screen whose layout includes a title-bar layout as a child binding, next to a back text
 * and one more text view. A title and a click listener arrive through setVariable or the setters,
 * and each marks its own dirty bit. executeBindings then pushes the listener onto the back text
 * and the toolbar, pushes the title into the toolbar, and finally runs the toolbar's own pending
 * bindings. invalidateAll, hasPendingBindings and setLifecycleOwner are forwarded to the toolbar
 * so both bindings change together.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentImageConvertResultBinding extends TitleLayoutBinding {

    /**
     * Declares one include inside the root (index 0). The layout named layout_title lands in
     * bindings slot 2, and its layout resource id is given as a raw number.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // The size 4 matches the four-slot bindings array passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"layout_title"}, new int[]{2}, new int[]{2131493260});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131298395, 3);
    }

    // views
    public final LinearLayout rootLayout;

    public FragmentImageConvertResultBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentImageConvertResultBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 reserves field id 0 for the included toolbar, which onFieldChange
        // watches.
        super(bindingComponent, root, 1
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1], (TitleBarBinding3) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        );
        this.backText.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Registers the toolbar as a child of this binding so that its changes can reach
        // onFieldChange through field id 0.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is the redo-all bit. It falls inside both masks, 0xc and 0xa, so a full pass
            // reapplies both the listener and the title.
            mDirtyFlags = 0x8L;
        }
        // Invalidating the toolbar as well makes a full pass redraw the included layout, not only
        // this layout's own views.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar counts as pending here, because executeBindings
        // runs it.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 5 is the title and id 2 is the click listener. They match the ids the
        // setters pass to notifyPropertyChanged.
        if (5 == variableId) {
            setTitle((java.lang.String) variable);
        } else if (2 == variableId) {
            setClick((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized (this) {
            // Bit 0x2 marks the title as changed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setClick(@Nullable android.view.View.OnClickListener Click) {
        this.mClickListener = Click;
        synchronized (this) {
            // Bit 0x4 marks the listener as changed.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeToolbar((TitleBarBinding3) object, fieldId);
        }
        return false;
    }

    private boolean onChangeToolbar(TitleBarBinding3 toolbar, int fieldId) {
        // field id 0 means every property of the included binding changed
        if (fieldId == 0) {
            synchronized (this) {
                // Bit 0x1 records a change in the toolbar, and returning true asks for a rebind.
                // Neither mask tests 0x1, so that pass only reruns the toolbar's bindings.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Properties
        java.lang.String Title = this.mTitle;
        android.view.View.OnClickListener clickListener = this.mClickListener;

        // Mask 0xc is listener bit 0x4 plus redo-all bit 0x8. After setClick alone the flags are
        // 0x4, so 0x4 & 0xc applies the listener, while 0x4 & 0xa = 0 skips the title.
        if ((dirtyFlags & 0xcL) != 0) {
            this.backText.setOnClickListener(clickListener);
            this.toolbar.setClickListener(clickListener);
        }
        // Mask 0xa is title bit 0x2 plus 0x8. After setTitle alone, only this branch runs.
        if ((dirtyFlags & 0xaL) != 0) {
            this.toolbar.setTitle(Title);
        }
        // This runs after the title and listener were handed to the toolbar, so those new values
        // reach its views in this same pass.
        executeBindingsOn(toolbar);
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
