/*
 * Binds a menu layout containing a GraffitiView to its base binding, and points one click listener
 * at eight views. Views come from a 12-slot array built in one walk of the tree. setClick, or
 * setVariable with id 1, records the listener and flags it. executeBindings reassigns it on the
 * next pass.
 */
package app.ui.binding2;


import app.ui.ui.binding2.GraffitiLayoutBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elretra.cameratranslator.ui.view.graffiti.GraffitiView;

public class MenuBinding2 extends GraffitiLayoutBinding {

    /**
     * Ids fill slots 9 to 11, which hold the ConstraintLayout, the GraffitiView and the
     * LinearLayout. Slots 1 to 8 come from binding tags, and the constructor clears those tags.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final RelativeLayout rootLayout;
    /**
     * Value 1 marks a changed listener and value 2 an invalidation. The initial -1 is replaced by
     * invalidateAll in the constructor.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(2131296637, 9);
        sViewsWithIds.put(2131296825, 10);
        sViewsWithIds.put(2131297385, 11);
    }

    public MenuBinding2(DataBindingComponent bindingComponent, View root) {
        // The array has twelve slots, 0 to 11, enough for the highest slot in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root,12, (ViewDataBinding.IncludedLayouts) null, sViewsWithIds));
    }

    private MenuBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast in the base constructor's parameter order, so a layout change to any
        // slot's view type must be mirrored here.
        super(
                bindingComponent, root, 0, (FrameLayout) bindings[4],
                (FrameLayout) bindings[8], (FrameLayout) bindings[7],
                (FrameLayout) bindings[5], (FrameLayout) bindings[6],
                (ConstraintLayout) bindings[9], (GraffitiView) bindings[10],
                (AppCompatImageView) bindings[1], (LinearLayout) bindings[11],
                (AppCompatTextView) bindings[3], (TextView) bindings[2]);

        this.frameLayout1.setTag((Object) null);
        this.frameLayout2.setTag((Object) null);
        this.frameLayout3.setTag((Object) null);
        this.frameLayout4.setTag((Object) null);
        this.frameLayout5.setTag((Object) null);
        this.imageView.setTag((Object) null);

        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.textView1.setTag((Object) null);
        this.textView2.setTag((Object) null);

        // Ties the binding to its root view and queues a first pass, which applies the current
        // listener, possibly null.
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void executeBindings() {
        long dirtyFlags;
        // Reading and zeroing under one lock keeps a concurrent setClick from being lost; its bit
        // survives for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        View.OnClickListener listener = this.mClick;
        // Example: setClick sets the flags to 1, then invalidateAll replaces them with 2. The
        // result 2 & 3 is still non-zero, so the stored listener is applied.
        if ((dirtyFlags & 3L) != 0L) {
            this.frameLayout1.setOnClickListener(listener);
            this.frameLayout2.setOnClickListener(listener);
            this.frameLayout3.setOnClickListener(listener);
            this.frameLayout4.setOnClickListener(listener);
            this.frameLayout5.setOnClickListener(listener);
            this.imageView.setOnClickListener(listener);
            this.textView1.setOnClickListener(listener);
            this.textView2.setOnClickListener(listener);
        }

    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    public void setClick(View.OnClickListener listener) {
        // The listener is stored before its bit is raised, so the pass queued below reads the new
        // value.
        this.mClick = listener;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Only id 1 is handled; other ids return false.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean handled = true;
        if (1 == variableId) {
            this.setClick((View.OnClickListener) variable);
        } else {
            handled = false;
        }

        return handled;
    }

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
