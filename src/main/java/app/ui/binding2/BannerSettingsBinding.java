/*
 * Binds a banner settings screen. The constructor maps the inflated view tree into sixteen slots,
 * hands the typed views to BannerBinding2, and ends with invalidateAll so that the first pass sets
 * every bound view. The setters store click or title, set one bit in mDirtyFlags and request a
 * rebind. executeBindings later snapshots and clears those bits, pushes only the values whose bits
 * are set, and then runs the title bar's own pending bindings. The included title bar is the only
 * child binding, so the lifecycle owner, invalidation and pending checks are all passed on to it.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class BannerSettingsBinding extends BannerBinding2 {

    /**
     * Slot 0, the root, holds one include of layout_title, and its binding fills slot 2.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES =
            new ViewDataBinding.IncludedLayouts(16);

    static {
        INCLUDES.setIncludes(0, new String[]{"layout_title"}, new int[]{2},
                new int[]{2131493260});
    }

    /**
     * Views that carry an id but take no bound value fill slots 3 to 15, and the constructor casts
     * these slots to the parent's typed fields.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(2131296381, 3);
        sViewsWithIds.put(2131298384, 4);
        sViewsWithIds.put(2131298349, 5);
        sViewsWithIds.put(2131298354, 6);
        sViewsWithIds.put(2131298220, 7);
        sViewsWithIds.put(2131296399, 8);
        sViewsWithIds.put(2131296394, 9);
        sViewsWithIds.put(2131296397, 10);
        sViewsWithIds.put(2131296395, 11);
        sViewsWithIds.put(2131296398, 12);
        sViewsWithIds.put(2131296396, 13);
        sViewsWithIds.put(2131298408, 14);
        sViewsWithIds.put(2131297865, 15);
    }

    // bit 0: title bar changed, bit 1: click, bit 2: title, bit 3: full rebind
    public long mDirtyFlags = -1L;
    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    public BannerSettingsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, INCLUDES, sViewsWithIds));
    }

    private BannerSettingsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (com.cylavio.wenldbanner.CylavioBanner) bindings[3]
                , (io.github.florent37.shapeofview.shapes.RoundRectView) bindings[9]
                , (io.github.florent37.shapeofview.shapes.RoundRectView) bindings[11]
                , (io.github.florent37.shapeofview.shapes.RoundRectView) bindings[13]
                , (io.github.florent37.shapeofview.shapes.RoundRectView) bindings[10]
                , (io.github.florent37.shapeofview.shapes.RoundRectView) bindings[12]
                , (io.github.florent37.shapeofview.shapes.RoundRectView) bindings[8]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
                , (io.github.florent37.shapeofview.shapes.RoundRectView) bindings[15]
                , (TitleBarBinding3) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
        );
        // Clears the tag that mapBindings used to locate each bound view.
        this.confirmButton.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Registers titleBar as a child before invalidateAll, so that the child's rebinds are
        // driven from executeBindingsOn here.
        setContainedBinding(this.titleBar);
        setRootTag(root);
        // Replaces the -1 start value with just the full-rebind bit 0x8, which both masks in
        // executeBindings match, so the first pass sets both the listeners and the title.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending work means either this binding's own dirty bits or unfinished work in the
            // included title bar.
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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 2 and 5 select click and title. Any other id returns false, telling the caller this
        // layout has no such variable, and a value of the wrong type fails the cast.
        if (2 == variableId) {
            setClick((android.view.View.OnClickListener) variable);
        } else if (5 == variableId) {
            setTitle((java.lang.String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClick(@Nullable android.view.View.OnClickListener Click) {
        this.clickListener = Click;
        synchronized (this) {
            // Example: after invalidateAll, setClick makes the flags 0x8 | 0x2 = 0xA.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.title = Title;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        boolean status;
        switch (localFieldId) {
            case 0:
                status = onChangeTitleBar((TitleBarBinding3) observable, fieldId);
                return status;
            default:
                return false;
        }
    }

    private boolean onChangeTitleBar(TitleBarBinding3 TitleBar, int fieldId) {
        // fieldId 0 stands for a change to any property of the title bar. It only sets bit 0,
        // which neither mask in executeBindings matches, so it just marks the binding pending.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags under the same lock the setters use, so a setter racing with
        // this pass either lands in the snapshot or leaves its bit for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.clickListener;
        java.lang.String title = this.title
                ;
        // Mask 0xA matches click or full rebind. A setTitle alone gives 0x4 & 0xA = 0, so the
        // listeners are left alone.
        if ((dirtyFlags & 0xaL) != 0) {

            this.confirmButton.setOnClickListener(clickListener);
            this.titleBar.setClickListener(clickListener);
        }
        // Mask 0xC matches title or full rebind. With 0xA from the earlier example, 0xA & 0xC =
        // 0x8, so the title is pushed as well.
        if ((dirtyFlags & 0xcL) != 0) {

                this.titleBar.setTitle(title);
        }
        // Runs the title bar's pending bindings after it has received its new listener and title,
        // so its own pass uses them.
        executeBindingsOn(titleBar);
    }
}
