/*
 * Wires a layout whose root holds an included empty-record layout in slot 1 and a list in slot 2.
 * After the constructor registers the included binding and calls invalidateAll, the lifecycle
 * owner, invalidation and pending checks are all passed through to that child.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding that holds only an included layout. It sets no views itself, and all binding work goes
 * to emptyRecord.
 */
public class EmptyRecordBinding extends EmptyRecordBase {

    /**
     * Slot 0, the root, includes vh_record_empty_small, and its binding fills slot 1.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes =
            new ViewDataBinding.IncludedLayouts(3);

    static {
        sIncludes.setIncludes(0, new String[]{"vh_record_empty_small"}, new int[]{1},
                new int[]{2131493398});
    }

    /**
     * Only the list has a plain id. It fills slot 2, which is why mapBindings is given three
     * slots.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(2131297725, 2);
    }

    // bit 0: empty layout changed, bit 1: full rebind
    public long mDirtyFlags = -1L;
    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    public EmptyRecordBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private EmptyRecordBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (EmptyRecordLayoutBinding) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        );
        // Registers emptyRecord as a child before the first invalidate, so its rebinds are driven
        // from this binding.
        setContainedBinding(this.emptyRecord);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Returns true while the child still has work, even when this binding's own flags are
        // clear.
        if (emptyRecord.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-rebind bit, and it overwrites the all-ones start value so that only
            // known bits remain.
            mDirtyFlags = 0x2L;
        }
        emptyRecord.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        emptyRecord.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        boolean status;
        switch (localFieldId) {
            case 0:
                status = onChangeEmptyRecordLayout((EmptyRecordLayoutBinding) observable, fieldId);
                return status;
            default:
                return false;
        }
    }

    private boolean onChangeEmptyRecordLayout(EmptyRecordLayoutBinding EmptyRecordLayout, int fieldId) {
        // fieldId 0 means any property of the included layout changed. Setting bit 0 only marks
        // this binding pending.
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
        // The flags are cleared without being read, because no view here depends on them; the
        // child does its own binding work.
        synchronized (this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(emptyRecord);
    }
}
