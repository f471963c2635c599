/*
 * Fills LayoutHistoryTitleBinding with the views of layout_history_title. mapBindings walks the
 * root into a five-slot array, sViewsWithIds chooses each view's slot, and slot 0 stays the root
 * RelativeLayout. The constructor ends with invalidateAll, which marks the binding dirty and
 * schedules a rebind. With no variables or expressions, executeBindings only resets mDirtyFlags.
 */
package com.hd.trans.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class LayoutHistoryTitleBindingImpl extends LayoutHistoryTitleBinding {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The slots follow the layout: back 1, left_text 2, tilte 3, right_text 4.
        sViewsWithIds.put(com.hd.trans.R.id.back, 1);
        sViewsWithIds.put(com.hd.trans.R.id.left_text, 2);
        sViewsWithIds.put(com.hd.trans.R.id.tilte, 3);
        sViewsWithIds.put(com.hd.trans.R.id.right_text, 4);
    }

    public long mDirtyFlags = -1L;
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public LayoutHistoryTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private LayoutHistoryTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1, 2, 4 and 3 are passed because the superclass takes back, leftText, rightText
        // and tilte; swapping them would hand the wrong TextView to a field.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x1 is used, so any nonzero value stands for a full rebind.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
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
    }
}
