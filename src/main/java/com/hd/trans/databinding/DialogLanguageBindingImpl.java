/*
 * Concrete binding of dialog_language. It maps the inflated tree into twelve slots, the root and
 * eleven views found by id, and passes the views to the parent's fields. The layout declares no
 * variables, so invalidating only sets a flag and requests a rebind. Executing the bindings only
 * clears that flag.
 */
package com.hd.trans.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class DialogLanguageBindingImpl extends DialogLanguageBinding {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 11 follow the views' order in the layout, and slot 0 is the root, so
        // mapBindings is asked for 12.
        sViewsWithIds.put(com.hd.trans.R.id.drag_view, 1);
        sViewsWithIds.put(com.hd.trans.R.id.tv_title, 2);
        sViewsWithIds.put(com.hd.trans.R.id.close_view, 3);
        sViewsWithIds.put(com.hd.trans.R.id.top_tab1, 4);
        sViewsWithIds.put(com.hd.trans.R.id.tab_layout, 5);
        sViewsWithIds.put(com.hd.trans.R.id.top_tab2, 6);
        sViewsWithIds.put(com.hd.trans.R.id.txt_from, 7);
        sViewsWithIds.put(com.hd.trans.R.id.txt_to, 8);
        sViewsWithIds.put(com.hd.trans.R.id.recyclerView, 9);
        sViewsWithIds.put(com.hd.trans.R.id.letter_slide_view, 10);
        sViewsWithIds.put(com.hd.trans.R.id.tv_letter, 11);
    }

    /**
     * Only bit 0x1 is ever set again after the initial -1, and executeBindings clears it.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public DialogLanguageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private DialogLanguageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match sViewsWithIds. For example, close_view is slot 3 and becomes
        // closeView, and tv_letter is slot 11.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.view.View) bindings[1]
            , (com.hd.trans.widgets.LetterSlideView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (com.google.android.material.tabs.TabLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root held a binding tag for mapping; clearing it frees the tag.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // No variables exist in this layout, so every id is reported as handled and the value is
        // ignored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound from data, so this only clears the flags, which makes
            // hasPendingBindings false again.
            mDirtyFlags = 0;
        }
    }
}
