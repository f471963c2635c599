/*
 * Binds a screen whose layout includes a title bar layout, passing a title and a click listener
 * through to that included binding. setTitle and setClick store the value, set a dirty bit and
 * request a rebind. executeBindings then puts the listener on the back button and the title bar,
 * puts the title on the title bar, and finally runs the title bar's own pending bindings. The
 * title bar is observed as local field 0, so its changes can mark this binding dirty too. The flag
 * bits are 1 for a title bar change, 2 for title, 4 for click and 8 for invalidateAll.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public class FragmentSpecsBinding extends TabLayoutBinding {

    /**
     * Describes one include: the view in slot 1 receives the layout named layout_title, whose
     * binding goes into slot 3. The 6 is the size of the bindings array.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    public final LinearLayoutCompat mLinearRoot;
    public final RelativeLayout mRelativeRoot;

    public long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, new String[]{"layout_title"},
                new int[]{3}, new int[]{2131493260});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131298046, 4);
        sViewsWithIds.put(2131298549, 5);
    }

    public FragmentSpecsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6,
                sIncludes, sViewsWithIds));
    }

    // receives the views mapped once by the public constructor
    private FragmentSpecsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the local field count, covering the title bar binding observed as field 0.
        super(bindingComponent, root, 1,
                (AppCompatImageButton) bindings[2],
                (TabLayout) bindings[4],
                (TitleBarBinding3) bindings[3],
                (ViewPager) bindings[5]);
        this.backButton.setTag(null);
        this.mLinearRoot = (LinearLayoutCompat) bindings[0];
        this.mLinearRoot.setTag(null);
        this.mRelativeRoot = (RelativeLayout) bindings[1];
        this.mRelativeRoot.setTag(null);
        // Registers the title bar as a contained binding of this one.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // A pass is pending if either this binding or the included title bar has one.
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8L;
        }
        // Invalidates the title bar too, so both bind fully on the next pass.
        this.toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTitleBar((TitleBarBinding3) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only fieldId 0 sets bit 1 and returns true; any other id leaves the flags unchanged and
     * returns false.
     */
    private boolean onChangeTitleBar(TitleBarBinding3 titleBar, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                }
                return true;
        }
        return false;
    }

    @Override
    public void setTitle(String title) {
        this.mTitle = title;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setClick(View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same lifecycle owner as this one.
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String title = this.mTitle;
        View.OnClickListener clickListener = this.mClickListener;
        // 0xc means bit 4 or 8, a new listener or invalidateAll, and 0xa means bit 2 or 8. For
        // example, after setClick alone the flags are 4, so 4 & 0xc = 4 rebinds the listener,
        // while 4 & 0xa = 0 leaves the title alone.
        if ((dirtyFlags & 0xcL) != 0L) {
            this.backButton.setOnClickListener(clickListener);
            this.toolbar.setClickListener(clickListener);
        }
        if ((dirtyFlags & 0xaL) != 0L) {
            this.toolbar.setTitle(title);
        }
        // This runs on every pass, so a bit-1 change, which drives no view here, still reaches the
        // title bar.
        executeBindingsOn(this.toolbar);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 5:
                setTitle((String) variable);
                return true;
            case 2:
                setClick((View.OnClickListener) variable);
                return true;
        }
        return false;
    }
}
