/*
 * Concrete binding of the text-to-voice layout. It maps the inflated tree into six slots, fills
 * the parent's fields, and attaches the click listener to both buttons whenever the listener or
 * the whole binding is marked dirty. setClick and invalidateAll set bits in mDirtyFlags and
 * request a rebind. executeBindings then reads and clears the bits under the lock and applies the
 * listener.
 */
package com.hd.trans.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ActivityText2VoiceBindingImpl extends ActivityText2VoiceBinding {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The root is slot 0 and the two buttons (tagged binding_1, binding_2) slots 1 and 2.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 3 to 5 hold the views found by id, making six slots with the root and two buttons.
        sViewsWithIds.put(com.hd.trans.R.id.et_content, 3);
        sViewsWithIds.put(com.hd.trans.R.id.tv_result, 4);
        sViewsWithIds.put(com.hd.trans.R.id.video_view, 5);
    }

    /**
     * Bit 0x1 marks a new listener and 0x2 a full invalidation. Starting at -1 makes the first
     * pass apply everything.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ActivityText2VoiceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ActivityText2VoiceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order is not the field order: btnStart comes from slot 2 and btnText2Voice from
        // slot 1.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[1]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.VideoView) bindings[5]
            );
        // Removes the binding tags from the two buttons once they have been mapped.
        this.btnStart.setTag(null);
        this.btnText2Voice.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
        // Any id other than the click variable returns false; a value of another type throws
        // ClassCastException.
        if (com.elretra.cameratranslator.BR.click == variableId) {
            setClick((View.OnClickListener) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setClick(@Nullable View.OnClickListener click) {
        this.mClick = click;
        synchronized (this) {
            // OR keeps a pending full invalidation (0x2) alongside the new listener bit.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Takes the flags and clears them in one locked step, so a concurrent setClick sets a
            // new bit for the following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener click = mClick;
        // Either bit triggers the update; both buttons get the same listener, and null removes
        // theirs.
        if ((dirtyFlags & 0x3L) != 0) {
            this.btnStart.setOnClickListener(click);
            this.btnText2Voice.setOnClickListener(click);
        }
    }
}
