/*
 * Concrete binding of the photo-translation result layout. It splits the inflated tree into twenty
 * slots: the root, ten views tagged for click binding, and nine views found by id. A dirty-flag
 * word tracks what must be reapplied. setClick and invalidateAll set bits and request a rebind,
 * and executeBindings reads and clears the flags under the lock before attaching the listener to
 * the ten clickable views. Callers must hand over the listener through setClick or setVariable,
 * because only those paths mark it dirty.
 */
package com.hd.trans.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ActivityPictureTransResultBindingImpl extends ActivityPictureTransResultBinding {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The root is slot 0; the clickable views (tagged binding_1 to binding_10) slots 1 to 10.
        sViewsWithIds = new android.util.SparseIntArray();
        // Only views that never get the listener are found by id, in slots 11 to 19; with the root
        // and the ten tagged views, that gives the 20 slots passed to mapBindings.
        sViewsWithIds.put(com.hd.trans.R.id.tv_from, 11);
        sViewsWithIds.put(com.hd.trans.R.id.tv_to, 12);
        sViewsWithIds.put(com.hd.trans.R.id.ll_save_photo, 13);
        sViewsWithIds.put(com.hd.trans.R.id.iv_app_icon, 14);
        sViewsWithIds.put(com.hd.trans.R.id.tv_app_name, 15);
        sViewsWithIds.put(com.hd.trans.R.id.ll_code, 16);
        sViewsWithIds.put(com.hd.trans.R.id.iv_qr_code, 17);
        sViewsWithIds.put(com.hd.trans.R.id.tv_tips_change_pic, 18);
        sViewsWithIds.put(com.hd.trans.R.id.double_click_view, 19);
    }

    /**
     * Bit 0x1 marks the click listener as changed and bit 0x2 a full invalidation. The initial -1
     * sets both, so the first executeBindings always attaches the listener.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final android.widget.RelativeLayout mboundView0;

    public ActivityPictureTransResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, null, sViewsWithIds));
    }

    private ActivityPictureTransResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast matches the slot the layout assigns. For example, bindings[1] is btnBack,
        // bindings[5] the ImageSwitcher and bindings[19] the double-click view.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[19]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageSwitcher) bindings[5]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[12]
            );
        // Clears the binding_1 to binding_10 tags that mapBindings used to locate the clickable
        // views, leaving their tags free for other use.
        for (int i = 1; i <= 10; i++) {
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
        // The only variable this layout declares. Any other id returns false, so the caller learns
        // the variable does not belong here.
        if (com.elretra.cameratranslator.BR.click == variableId) {
            // Throws ClassCastException if the value is not a View.OnClickListener.
            setClick((View.OnClickListener) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setClick(@Nullable View.OnClickListener click) {
        this.mClick = click;
        synchronized (this) {
            // ORs the bit in rather than assigning it, so an invalidation that is still pending is
            // kept.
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
            // Copies and clears the flags under the lock. A setClick racing with this call then
            // either lands in this pass or sets a fresh bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final View.OnClickListener click = mClick;
        // Masks 0x3 so that either a new listener or a full invalidation reapplies it.
        if ((dirtyFlags & 0x3L) != 0) {
            // The same listener, possibly null, goes to all ten tagged views, in slot order from 1
            // to 10. A null listener removes any earlier one.
            this.btnBack.setOnClickListener(click);
            this.lyFrom.setOnClickListener(click);
            this.ivSwitch.setOnClickListener(click);
            this.lyTo.setOnClickListener(click);
            this.ivPicture.setOnClickListener(click);
            this.llTipsClose.setOnClickListener(click);
            this.btnRetake.setOnClickListener(click);
            this.btnText.setOnClickListener(click);
            this.btnSave.setOnClickListener(click);
            this.btnShare.setOnClickListener(click);
        }
    }
}
