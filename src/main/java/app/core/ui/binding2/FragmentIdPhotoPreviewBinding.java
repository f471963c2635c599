/*
 * Binds an image-preview layout whose header holds an included title bar, feeding it a title
 * string and one click listener that are also set on two header views. setTitle and setClick,
 * reached directly or through setVariable, store a value, set a dirty bit and request a rebind.
 * executeBindings consumes the bits under the lock and updates only what changed, then runs the
 * title bar's own bindings. The contained title bar shares invalidation, the pending check and the
 * lifecycle owner with this binding.
 */
package app.core.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class FragmentIdPhotoPreviewBinding extends app.ui.binding2.ImageCardBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // The include sits inside the view at slot 1, which is the header layout, and its binding
        // fills slot 4.
        sIncludes.setIncludes(1, new String[] {"layout_title"}, new int[] {4}, new int[] {2131493260});
        // Ids mapped here fill slots 5 to 8, which the superclass needs even though no expression
        // binds them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297233, 5);
        sViewsWithIds.put(2131297247, 6);
        sViewsWithIds.put(2131298348, 7);
        sViewsWithIds.put(2131296795, 8);
    }

    public FragmentIdPhotoPreviewBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots, 0 to 8, are enough for the root, the header, the include and the id-mapped
        // views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    // bindings holds the views found by mapBindings, indexed as in the layout
    private FragmentIdPhotoPreviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, the title bar, which onFieldChange handles as case 0.
        super(bindingComponent, root, 1
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (io.github.florent37.shapeofview.shapes.RoundRectView) bindings[8]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
                , (android.widget.RelativeLayout) bindings[1]
                , (app.ui.binding2.TitleBarBinding3) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        );
        // Tags used to locate the bound views are cleared once those views are mapped.
        this.titleText.setTag(null);
        this.imageLeft.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.headerLayout.setTag(null);
        // Registering the include before invalidateAll lets the title bar be invalidated along
        // with this binding.
        setContainedBinding(this.titleBar);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 0x8 alone passes both masks in executeBindings (0x8 & 0xc and 0x8 & 0xa are non-zero),
     * so everything is reapplied.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    /**
     * True while local bits remain or while the title bar reports pending bindings of its own.
     */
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

    /**
     * Id 5 routes to setTitle and id 2 to setClick; any other id returns false and changes
     * nothing.
     */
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

    /**
     * Sets bit 0x2; only the title block (mask 0xa) will run for this change alone.
     */
    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.title = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    /**
     * Sets bit 0x4; the listener block (mask 0xc) then updates all three targets at once.
     */
    @Override
    public void setClick(@Nullable android.view.View.OnClickListener ClickHandler) {
        this.clickListener = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleLayout((app.ui.binding2.TitleBarBinding3) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 marks the title bar as changed with bit 0x1; other field ids return false.
     */
    private boolean onChangeTitleLayout(app.ui.binding2.TitleBarBinding3 TitleLayout, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Passes the owner on so the included title bar observes with the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * The flags are copied and cleared inside the lock, so setters that race with this pass set
     * bits for the next one.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = this.title;
        android.view.View.OnClickListener clickHandler = clickListener;
        // Runs when the click changed or on a full invalidate; the same listener, possibly null,
        // goes to each target.
        if ((dirtyFlags & 0xcL) != 0) {

            this.titleText.setOnClickListener(clickHandler);
            this.imageLeft.setOnClickListener(clickHandler);
            this.titleBar.setClickListener(clickHandler);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.titleBar.setTitle(title);
        }
        // The included binding is executed last, after its title and listener have been updated.
        executeBindingsOn(titleBar);
    }
    /**
     * All bits set until the constructor's invalidateAll resets the value to 0x8.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleLayout
        flag 1 (0x2L): title
        flag 2 (0x4L): clickHandler
        flag 3 (0x8L): null
    flag mapping end*/
}
