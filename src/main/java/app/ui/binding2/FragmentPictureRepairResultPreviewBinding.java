/*
 * Binds a result-preview page that embeds an included title bar as a child TitleBarBinding3. A
 * click listener (variable 2) and a title (variable 5) are stored here, each setter raising its
 * own dirty bit; executeBindings hands the listener to the text view and the title bar and the
 * title to the title bar, then runs the child's own pass. The child is the single observed field,
 * and invalidateAll, hasPendingBindings and setLifecycleOwner reach into it as well.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentPictureRepairResultPreviewBinding extends app.ui.binding2.BaseTitleIncludeBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four slots, as in the mapBindings call below; the include entry places the included
        // title layout inside the view in slot 0 and puts its binding in slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
            new String[] {"layout_title"},
            new int[] {2},
            new int[] {2131493260});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131296612, 3);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    public FragmentPictureRepairResultPreviewBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentPictureRepairResultPreviewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the observed-field count; local field 0 is the title bar binding.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (com.elretra.cameratranslator.ui.view.ComparisonImageView) bindings[3]
            , (app.ui.binding2.TitleBarBinding3) bindings[2]
            );
        this.textView.setTag(null);
        // Registers the child so that its changes come back through onFieldChange as local field
        // 0.
        setContainedBinding(this.titleBarBinding);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 passes both masks in executeBindings; the child is invalidated too so
                // its own views refresh in the same pass.
                mDirtyFlags = 0x8L;
        }
        titleBarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 carries the listener and id 5 the title; other ids return false, and a value of the
        // wrong type fails its cast.
        if (2 == variableId) {
            setClick((android.view.View.OnClickListener) variable);
        }
        else if (5 == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable android.view.View.OnClickListener BackListener) {
        this.mClick = BackListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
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
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBarBinding.setLifecycleOwner(lifecycleOwner);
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
        // field id 0 means every property of the included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells the caller a rebind is needed; any other field id is ignored.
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
        java.lang.String title = mTitle;
        android.view.View.OnClickListener backListener = mClick;
        // 0xc is the listener bit (0x4) or a full refresh (0x8); e.g. setTitle alone leaves 0x2,
        // so this block is skipped and the listeners stay as they were.
        if ((dirtyFlags & 0xcL) != 0) {

            this.textView.setOnClickListener(backListener);
            this.titleBarBinding.setClickListener(backListener);
        }
        // 0xa is the title bit (0x2) or a full refresh (0x8); bit 0x1 from the child alone matches
        // neither mask and only leads to the child pass below.
        if ((dirtyFlags & 0xaL) != 0) {

            this.titleBarBinding.setTitle(title);
        }
        // Runs after the setters above so the child binds the title and listener it was just
        // handed.
        executeBindingsOn(titleBarBinding);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBarBinding
        flag 1 (0x2L): title
        flag 2 (0x4L): backListener
        flag 3 (0x8L): null
    flag mapping end*/
}
