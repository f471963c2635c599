/*
 * Binds a layout that embeds a title bar through an include, routing a hint string and one click
 * listener into that title bar and into three views of its own. The constructor finds all views
 * once through mapBindings, using the include table and the id table. setVariable stores a value,
 * sets its dirty bit and requests a rebind. executeBindings later takes and clears the bits under
 * the lock and pushes only the values whose bits are set. The title bar is registered as a
 * contained binding, so invalidation, the pending check, the lifecycle owner and execution are all
 * passed on to it.
 */
package app.core.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.elretra.cameratranslator.R;

public class EditSizeLayoutBinding extends app.ui.binding2.SearchInputBinding {

    /**
     * Describes one include: inside the view at slot 0, the layout named layout_title is bound
     * into slot 4 of the bindings array.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to array slots, so views that no expression binds can still be handed to the
     * superclass.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, new String[] {"layout_title"}, new int[] {4}, new int[] {2131493260});
        sViewsWithIds = new SparseIntArray();
        // Slots 5 to 9 are filled by id lookup; slots 0 to 4 come from layout tags or from the
        // include.
        sViewsWithIds.put(2131297211, 5);
        sViewsWithIds.put(R.id.tv_size, 6);
        sViewsWithIds.put(2131298295, 7);
        sViewsWithIds.put(2131296763, 8);
        sViewsWithIds.put(2131297866, 9);
    }

    public EditSizeLayoutBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the size of the bindings array, slots 0 to 9, which is one more than the highest
        // slot used by either table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    // bindings holds the views found by mapBindings, indexed as in the layout
    private EditSizeLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field: the included titleBar, handled as case 0 in onFieldChange.
        super(bindingComponent, root, 1
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[8]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
                , (io.github.florent37.shapeofview.shapes.RoundRectView) bindings[9]
                , (app.ui.binding2.TitleBarBinding3) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        );
        // These views were located through their binding tags, which are cleared once the views
        // are mapped.
        this.imageLeft.setTag(null);
        this.imageRight.setTag(null);
        this.titleText.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The include must be registered before invalidateAll, which also invalidates titleBar.
        setContainedBinding(this.titleBar);
        // Associates this binding with the root view so the binding can be found from that view
        // later.
        setRootTag(root);
        // Ensures the first executeBindings applies every value, not just those set after
        // construction.
        invalidateAll();
    }

    /**
     * Only bit 0x8 is set, yet both blocks in executeBindings run, because 0x8 & 0xc = 0x8 and 0x8
     * & 0xa = 0x8 are both non-zero.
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
     * Reports pending work if any local bit is still set or if the included title bar has its own.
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
     * Id 5 carries the hint and id 2 the click listener. Any other id returns false, so the caller
     * knows the value was not taken. A value of the wrong type makes the cast throw
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            this.hint = (java.lang.String) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(5);
            super.requestRebind();
        }
        else if (2 == variableId) {
            this.clickListener = (android.view.View.OnClickListener) variable;
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(2);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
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
     * Only field id 0, a change of the title bar object as a whole, sets bit 0x1 and returns true
     * so a rebind follows; other field ids are ignored.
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

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The included title bar is given the same owner so its observations follow the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        // Copying and zeroing the flags inside the lock means a setter that runs during this pass
        // sets bits for the next pass instead of losing them.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = hint;
        android.view.View.OnClickListener click = clickListener;
        // Mask 0xc covers a click change (0x4) or a full invalidate (0x8). Example: after
        // setVariable(2, l) only 0x4 is set, so this block runs and the 0xa block is skipped.
        if ((dirtyFlags & 0xcL) != 0) {

            this.imageLeft.setOnClickListener(click);
            this.imageRight.setOnClickListener(click);
            this.titleText.setOnClickListener(click);
            this.titleBar.setClickListener(click);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.titleBar.setTitle(title);
        }
        // Runs the title bar's pending bindings after the new title and listener have been pushed
        // into it.
        executeBindingsOn(titleBar);
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll replaces this value with 0x8.
     * Reads and writes are guarded by synchronized(this).
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): title
        flag 2 (0x4L): click
        flag 3 (0x8L): null
    flag mapping end*/
}
