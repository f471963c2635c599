/*
 * Binds an image convert screen. The constructor maps eighteen slots, passes the typed views to
 * ImageConvertBinding, clears the binding tags and calls invalidateAll. The setters store a value,
 * set one dirty bit and request a rebind. executeBindings snapshots and clears the bits, gives the
 * click listener to unitText, titleText and the title bar, gives the title to the title bar, and
 * then runs the title bar's own bindings. The lifecycle owner and invalidation are passed on to
 * the included title bar.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding with one included title bar (titleBar) and two variables, click and title. The bits in
 * mDirtyFlags decide which views executeBindings updates.
 */
public class FragmentImageConvertBinding extends ImageConvertBinding {

    /**
     * Slot 0 includes layout_title, and its binding fills slot 3. Slots 1 and 2 hold the two text
     * views that receive the listener.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES =
            new ViewDataBinding.IncludedLayouts(18);

    static {
        INCLUDES.setIncludes(0, new String[]{"layout_title"}, new int[]{3},
                new int[]{2131493260});
    }

    /**
     * Views with ids but no bound values fill slots 4 to 17. The puts do not follow slot order;
     * for example, slot 8 is filled before slot 7.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(2131297725, 4);
        sViewsWithIds.put(2131297707, 5);
        sViewsWithIds.put(2131297708, 6);
        sViewsWithIds.put(2131297709, 8);
        sViewsWithIds.put(2131297712, 7);
        sViewsWithIds.put(2131297714, 9);
        sViewsWithIds.put(2131297790, 10);
        sViewsWithIds.put(2131297432, 11);
        sViewsWithIds.put(2131297895, 12);
        sViewsWithIds.put(2131298230, 13);
        sViewsWithIds.put(2131297435, 14);
        sViewsWithIds.put(2131297896, 15);
        sViewsWithIds.put(2131298351, 16);
        sViewsWithIds.put(2131297866, 17);
    }

    // bit 0: title bar changed, bit 1: click, bit 2: title, bit 3: full rebind
    public long mDirtyFlags = -1L;
    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    public FragmentImageConvertBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, INCLUDES, sViewsWithIds));
    }

    private FragmentImageConvertBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields. The only one is titleBar, which onFieldChange
        // handles as localFieldId 0.
        super(bindingComponent, root, 1
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[11]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[14]
                , (android.widget.RadioGroup) bindings[5]
                , (androidx.appcompat.widget.AppCompatRadioButton) bindings[6]
                , (androidx.appcompat.widget.AppCompatRadioButton) bindings[8]
                , (androidx.appcompat.widget.AppCompatRadioButton) bindings[7]
                , (androidx.appcompat.widget.AppCompatRadioButton) bindings[9]
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
                , (android.widget.RelativeLayout) bindings[10]
                , (io.github.florent37.shapeofview.shapes.RoundRectView) bindings[17]
                , (com.elretra.cameratranslator.ui.view.TouchableSeekBar) bindings[12]
                , (androidx.appcompat.widget.AppCompatSeekBar) bindings[15]
                , (TitleBarBinding3) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
        );
        this.unitText.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Registers titleBar as a child before invalidateAll, so that the child's rebinds run
        // through executeBindingsOn here.
        setContainedBinding(this.titleBar);
        this.titleText.setTag(null);
        setRootTag(root);
        // Leaves only bit 3 (0x8) set, which both masks match, so the first pass sets both the
        // listeners and the title.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
            // 8 is 0x8, the full-rebind bit, and it overwrites the all-ones start value.
            mDirtyFlags = 8;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 2 and 5 select click and title. Other ids return false, and a value of the wrong
        // type fails the cast.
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
            // Example: a setClick on its own, after the flags were cleared, leaves them at 0x2.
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
                // The handler for localFieldId 0 receives the title bar, cast to TitleBarBinding3.
                status = onChangeResultItem((TitleBarBinding3) observable, fieldId);
                return status;
            default:
                return false;
        }
    }

    private boolean onChangeResultItem(TitleBarBinding3 ResultItem, int fieldId) {
        // fieldId 0 stands for a change to any property. Bit 0 is in neither mask, so it only
        // marks the binding pending until the next pass runs the child.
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
        // Reads and clears the flags under the lock the setters use, so a bit set during this pass
        // is kept for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.clickListener;
        java.lang.String title = this.title
                ;
        // Mask 0xA matches click or full rebind. With 0x2 from setClick, 0x2 & 0xA = 0x2, so all
        // three views get the listener. With 0x4 from setTitle, 0x4 & 0xA = 0, and they are left
        // alone.
        if ((dirtyFlags & 0xaL) != 0) {
            this.unitText.setOnClickListener(clickListener);
            this.titleBar.setClickListener(clickListener);
            this.titleText.setOnClickListener(clickListener);
        }
        // Mask 0xC matches title or full rebind. Since 0x2 & 0xC = 0, a click-only change does not
        // push the title again.
        if ((dirtyFlags & 0xcL) != 0) {
            this.titleBar.setTitle(title);
        }
        // Runs after the title bar has received its new values, so its own pass uses them.
        executeBindingsOn(titleBar);
    }
}
