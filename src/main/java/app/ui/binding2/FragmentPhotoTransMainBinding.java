/*
 * Binds the photo translation screen to a base binding that holds 23 views, and wires one click
 * listener to twelve of them. The constructor gathers views into a 24-slot array, casts them into
 * the base constructor and schedules a first pass. setClick, or setVariable with id 1, records the
 * listener and marks it dirty. executeBindings later clears the flags and reassigns the listener
 * to all twelve views.
 */
package app.ui.binding2;


import app.ui.ui.binding2.ImageGridBaseBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elretra.cameratranslator.ui.view.ImageTextView;

public class FragmentPhotoTransMainBinding extends ImageGridBaseBinding {

    /**
     * Ids here fill slots 13 to 23. Slots 1 to 12 come from binding tags, and the constructor
     * clears the tags of those twelve views and the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final RelativeLayout rootLayout;
    /**
     * Value 1 flags a changed listener and value 2 a full invalidation. Both are set and read only
     * while holding the lock on this binding.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(2131296588, 13);
        sViewsWithIds.put(2131297066, 14);
        sViewsWithIds.put(2131297797, 15);
        sViewsWithIds.put(2131298281, 16);
        sViewsWithIds.put(2131297204, 17);
        sViewsWithIds.put(2131298416, 18);
        sViewsWithIds.put(2131297283, 19);
        sViewsWithIds.put(2131297214, 20);
        sViewsWithIds.put(2131297493, 21);
        sViewsWithIds.put(2131297235, 22);
        sViewsWithIds.put(2131298341, 23);
    }

    public FragmentPhotoTransMainBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, (ViewDataBinding.IncludedLayouts) null, sViewsWithIds));
    }

    private FragmentPhotoTransMainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order must match the base constructor's parameters. If a slot holds a different
        // view type from the one cast here, a ClassCastException is thrown while the binding is
        // built.
        super(
                bindingComponent, root, 0,
                (ImageTextView) bindings[6], (ImageView) bindings[1],
                (ImageView) bindings[12], (ImageView) bindings[8],
                (ImageTextView) bindings[10], (ImageTextView) bindings[7],
                (ImageTextView) bindings[9],
                (FrameLayout) bindings[13],
                (CardView) bindings[5], (ImageView) bindings[14],
                (ImageView) bindings[17],
                (AppCompatImageView) bindings[20], (ImageView) bindings[22],
                (ImageView) bindings[3], (ImageView) bindings[19],
                (LinearLayout) bindings[21],
                (LinearLayout) bindings[2], (LinearLayout) bindings[4],
                (RelativeLayout) bindings[15],

                (RelativeLayout) bindings[11], (TextView) bindings[16],
                (TextView) bindings[23], (TextView) bindings[18]);

        this.imageTextView1.setTag((Object) null);
        this.imageView1.setTag((Object) null);
        this.imageView2.setTag((Object) null);
        this.imageView3.setTag((Object) null);
        this.imageTextView2.setTag((Object) null);
        this.imageTextView3.setTag((Object) null);
        this.imageTextView4.setTag((Object) null);
        this.cardView.setTag((Object) null);
        this.imageView5.setTag((Object) null);
        this.linearLayout1.setTag((Object) null);
        this.linearLayout2.setTag((Object) null);

        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.relativeLayout.setTag((Object) null);

        // Registers this binding on its root and queues the first pass. That pass runs even if
        // setClick was never called, leaving the twelve views with a null listener.
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void executeBindings() {
        long dirtyFlags;
        // The snapshot and reset happen together, so a setClick arriving mid-pass sets a bit for
        // the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        View.OnClickListener listener = this.mClick;
        // Either bit triggers reassignment: flags of 2 after construction or 3 after a setClick
        // both give a non-zero result with mask 3.
        if ((dirtyFlags & 3) != 0) {
            this.imageTextView1.setOnClickListener(listener);
            this.imageView1.setOnClickListener(listener);
            this.imageView2.setOnClickListener(listener);
            this.imageView3.setOnClickListener(listener);
            this.imageTextView2.setOnClickListener(listener);
            this.imageTextView3.setOnClickListener(listener);
            this.imageTextView4.setOnClickListener(listener);
            this.cardView.setOnClickListener(listener);
            this.imageView5.setOnClickListener(listener);
            this.linearLayout1.setOnClickListener(listener);
            this.linearLayout2.setOnClickListener(listener);
            this.relativeLayout.setOnClickListener(listener);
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
        // Storing the listener before raising bit 1 ensures the pass that requestRebind schedules
        // sees it.
        this.mClick = listener;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(1);

        super.requestRebind();
    }

    /**
     * Id 1 is the only variable; any other id falls through to false.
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

    /**
     * The observed-field count is 0, so field changes are never claimed.
     */
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


}
