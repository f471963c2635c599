/*
 * Fills the camera home binding from 17 view slots and keeps the click handlers in step with the
 * listener. Slot 0 is the root, slots 1 to 12 are the tagged clickable views, and slots 13 to 16
 * come from sViewsWithIds. Two dirty bits drive rebinding: setListener sets 0x1 and invalidateAll
 * sets 0x2. executeBindings reads and clears both under the lock, then rewires all twelve handlers
 * when either was set.
 */
package com.hd.trans.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.trans.core.translate.listener.CameraActionListener;

public class ActivityCameraHomeBindingImpl extends ActivityCameraHomeBinding {

    /**
     * Ids of views that have no binding expression but still get a field, with their slot numbers;
     * 13 to 16 follow the twelve tagged slots.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The root is slot 0; the clickable views (tagged binding_1 to binding_12) slots 1 to 12.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.hd.trans.R.id.camera_view, 13);
        sViewsWithIds.put(com.hd.trans.R.id.tv_log, 14);
        sViewsWithIds.put(com.hd.trans.R.id.tv_from, 15);
        sViewsWithIds.put(com.hd.trans.R.id.tv_to, 16);
    }

    /**
     * Set to 0x2 by the constructor's invalidateAll before any binding runs, so executeBindings
     * never reads the starting -1.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public ActivityCameraHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and puts each tagged or listed view into an array of 17
        // slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
    }

    private ActivityCameraHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the base constructor; for example ivBack takes slot 1, ivAlbum
        // slot 6 and tvFrom slot 15.
        super(bindingComponent, root, 0
            , (com.elretra.cameratranslator.ui.view.CustomCameraPreviewNew) bindings[13]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            );
        // Clears the binding tags from the twelve clickable views now that they sit in fields;
        // setRootTag then puts the binding itself on the root.
        for (int i = 1; i <= 12; i++) {
            ((View) bindings[i]).setTag(null);
        }
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR, so marking everything dirty replaces any pending bits.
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
        // Returns false for any other variable id, telling the caller that this layout has no such
        // variable.
        if (com.elretra.cameratranslator.BR.listener == variableId) {
            setListener((CameraActionListener) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setListener(@Nullable CameraActionListener listener) {
        this.mListener = listener;
        // The listener field is written before the lock is taken, so a rebind that later takes the
        // lock and sees the bit also sees the new listener.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, matching the local field count of 0 passed to the
        // base.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each handler captures this local copy, so a later setListener only takes effect once the
        // next rebind replaces the handlers.
        final CameraActionListener listener = mListener;
        if ((dirtyFlags & 0x3L) != 0) {
            // A null listener clears all twelve handlers.
            boolean bound = listener != null;
            this.ivBack.setOnClickListener(bound ? v -> listener.onBackClick() : null);
            this.ivFlashlight.setOnClickListener(bound ? v -> listener.onFlashlightClick() : null);
            this.lyFrom.setOnClickListener(bound ? v -> listener.onFromLanguageClick() : null);
            this.ivSwitch.setOnClickListener(bound ? v -> listener.onSwitchLanguageClick() : null);
            this.lyTo.setOnClickListener(bound ? v -> listener.onToLanguageClick() : null);
            this.ivAlbum.setOnClickListener(bound ? v -> listener.onAlbumClick() : null);
            this.ivShare.setOnClickListener(bound ? v -> listener.takePhoto() : null);
            this.ivHistory.setOnClickListener(bound ? v -> listener.onHistoryClick() : null);
            // Both example rows share onExampleClick, and both close icons share
            // onCloseExampleClick.
            this.rlExample.setOnClickListener(bound ? v -> listener.onExampleClick() : null);
            this.ivCloseExample.setOnClickListener(bound ? v -> listener.onCloseExampleClick() : null);
            this.rlExample2.setOnClickListener(bound ? v -> listener.onExampleClick() : null);
            this.ivCloseExample2.setOnClickListener(bound ? v -> listener.onCloseExampleClick() : null);
        }
    }
}
