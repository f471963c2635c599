/*
 * Fills LayoutVoicePlayViewBinding with the views of layout_voice_play_view. mapBindings walks the
 * root into a four-slot array following sViewsWithIds. The constructor hands slots 3, 1 and 2 to
 * the superclass as loading, normal and playing, keeps slot 0 as the root FrameLayout, and ends
 * with invalidateAll. There are no variables or expressions, so a rebind only resets mDirtyFlags.
 */
package com.hd.trans.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class LayoutVoicePlayViewBindingImpl extends LayoutVoicePlayViewBinding {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The three status views take slots 1 to 3; the root frame takes slot 0.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.hd.trans.R.id.status_normal, 1);
        sViewsWithIds.put(com.hd.trans.R.id.status_playing, 2);
        sViewsWithIds.put(com.hd.trans.R.id.status_loading, 3);
    }

    public long mDirtyFlags = -1L;
    @NonNull
    public final android.widget.FrameLayout mboundView0;

    public LayoutVoicePlayViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the root plus the three status views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private LayoutVoicePlayViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The root's tag is cleared before setRootTag tags the root with this binding, so the
        // binding can be found from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting 0x1 and then calling requestRebind schedules executeBindings for a later
            // frame.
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
