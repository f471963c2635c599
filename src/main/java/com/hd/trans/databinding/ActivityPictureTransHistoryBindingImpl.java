/*
 * Concrete binding of the photo-translation history layout. It maps the inflated tree into five
 * slots, fills the parent's fields from them and keeps the included title binding in step with its
 * own rebinding. The layout declares no variables. Its work is therefore limited to forwarding
 * invalidation, the lifecycle owner and pending-binding checks to the title binding, and running
 * that binding's bindings whenever this one executes.
 */
package com.hd.trans.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ActivityPictureTransHistoryBindingImpl extends ActivityPictureTransHistoryBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The title bar is included in the root (slot 0) and takes slot 1.
        sIncludes = new IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[] {"layout_history_title"}, new int[] {1},
                new int[] {com.hd.trans.R.layout.layout_history_title});
        sViewsWithIds = new android.util.SparseIntArray();
        // Views found by id take slots 2 to 4. Together with the root in slot 0 and the include in
        // slot 1, this fills all five slots that mapBindings is asked for.
        sViewsWithIds.put(com.hd.trans.R.id.recyclerView, 2);
        sViewsWithIds.put(com.hd.trans.R.id.fl_bottom, 3);
        sViewsWithIds.put(com.hd.trans.R.id.tv_delete_items, 4);
    }

    /**
     * Starts at -1 so every bit reads dirty until the first executeBindings; invalidateAll then
     * sets it to just 0x2.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public ActivityPictureTransHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityPictureTransHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index cast below must agree with sIncludes and sViewsWithIds. For example, slot 3
        // is fl_bottom and becomes flBottom.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[3]
            , (com.hd.trans.databinding.LayoutHistoryTitleBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes this binding the container of the title binding, so the child's rebind requests
        // are routed through this one.
        setContainedBinding(this.layoutTitle);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // Invalidates the child as well, so a full invalidation refreshes the title bar along with
        // this layout.
        layoutTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the title binding counts as pending here, even when this binding's own
        // flags are clear.
        return layoutTitle.hasPendingBindings();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // This layout has no variables, so any id is reported as handled and the value is dropped.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // This binding has nothing of its own to apply, so executing it amounts to clearing the
        // flags and running the title binding's pending bindings.
        executeBindingsOn(layoutTitle);
    }
}
