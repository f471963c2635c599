/*
 * Binds the camera panel layout to a base binding whose view fields it fills, and points one click
 * listener at fourteen of those views. The public constructor walks the view tree once with
 * mapBindings, casts the resulting slots into the base constructor, clears binding tags and
 * schedules a first pass. setClick, or setVariable with id 1, stores the listener and marks a
 * dirty bit. The later executeBindings pass reads and clears the flags under the same lock and
 * reassigns the listener.
 */
package app.ui.binding2;


import app.ui.ui.binding2.CameraPanelBaseBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.elretra.cameratranslator.ui.view.ChildViewPager;
import com.elretra.cameratranslator.ui.view.CustomToggleButton;

import io.github.florent37.shapeofview.shapes.RoundRectView;

public class CameraPanelBinding extends CameraPanelBaseBinding {

    /**
     * Maps view ids to slots 15 to 41 of the bindings array for views found by id. Slots 1 to 14
     * come from binding tags in the layout, so the constructor clears tags on the root and on
     * fourteen other views.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final RelativeLayout rootLayout;
    /**
     * Value 1 marks a new click listener and value 2 a full invalidation. The starting -1 is
     * overwritten by invalidateAll before the constructor returns, and every access holds the lock
     * on this binding.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(2131296637, 15);
        sViewsWithIds.put(2131297784, 16);
        sViewsWithIds.put(2131298125, 17);
        sViewsWithIds.put(2131297628, 18);
        sViewsWithIds.put(2131298607, 19);
        sViewsWithIds.put(2131297740, 20);
        sViewsWithIds.put(2131298610, 21);
        sViewsWithIds.put(2131298335, 22);
        sViewsWithIds.put(2131296795, 23);
        sViewsWithIds.put(2131297423, 24);
        sViewsWithIds.put(2131297437, 25);
        sViewsWithIds.put(2131297786, 26);
        sViewsWithIds.put(2131297402, 27);
        sViewsWithIds.put(2131297290, 28);
        sViewsWithIds.put(2131297834, 29);
        sViewsWithIds.put(2131297466, 30);
        sViewsWithIds.put(2131297782, 31);
        sViewsWithIds.put(2131297392, 32);
        sViewsWithIds.put(2131297785, 33);
        sViewsWithIds.put(2131297396, 34);
        sViewsWithIds.put(2131297824, 35);
        sViewsWithIds.put(2131297449, 36);
        sViewsWithIds.put(2131298376, 37);
        sViewsWithIds.put(2131297053, 38);
        sViewsWithIds.put(2131298469, 39);
        sViewsWithIds.put(2131297443, 40);
        sViewsWithIds.put(2131297321, 41);
    }

    public CameraPanelBinding(DataBindingComponent bindingComponent, View root) {
        // Delegates with a 42-slot array, indices 0 to 41, and no included layouts. The size must
        // be at least one more than the highest slot in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 42, (ViewDataBinding.IncludedLayouts) null, sViewsWithIds));
    }

    private CameraPanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type the base constructor expects, in its parameter order. If a
        // view changes slot or type in the layout, this list must change too, or the cast fails
        // while the binding is built.
        super(bindingComponent, root, 0, (LinearLayout) bindings[8],
                (LinearLayout) bindings[7], (ConstraintLayout) bindings[15],
                (FrameLayout) bindings[23], (AppCompatImageView) bindings[1],
                (AppCompatImageView) bindings[3], (AppCompatImageView) bindings[38],
                (AppCompatImageView) bindings[6], (AppCompatImageView) bindings[5],
                (AppCompatImageView) bindings[4], (AppCompatImageView) bindings[28],
                (LottieAnimationView) bindings[41], (LinearLayout) bindings[32],
                (LinearLayout) bindings[34], (LinearLayout) bindings[27],
                (LinearLayout) bindings[24], (LinearLayout) bindings[25],
                (LinearLayout) bindings[40], (LinearLayout) bindings[36],
                (LinearLayout) bindings[30], (RoundRectView) bindings[18],
                (RoundRectView) bindings[20], (RelativeLayout) bindings[31],
                (RelativeLayout) bindings[16], (RelativeLayout) bindings[33],
                (RelativeLayout) bindings[26], (RelativeLayout) bindings[35],
                (RelativeLayout) bindings[29], (CustomToggleButton) bindings[17],
                (TextView) bindings[22], (TextView) bindings[37],
                (TextView) bindings[39], (TextView) bindings[2],
                (View) bindings[11], (View) bindings[12], (View) bindings[9],
                (View) bindings[14], (View) bindings[13], (View) bindings[10],
                (ChildViewPager) bindings[19], (ChildViewPager) bindings[21]);

        this.llCopy.setTag((Object) null);
        this.llTranslate.setTag((Object) null);
        this.ivBack.setTag((Object) null);
        this.ivCheckText.setTag((Object) null);
        this.imageView3.setTag((Object) null);
        this.imageView4.setTag((Object) null);
        this.imageView5.setTag((Object) null);

        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.textView2.setTag((Object) null);
        this.view1.setTag((Object) null);
        this.view2.setTag((Object) null);
        this.view3.setTag((Object) null);
        this.view4.setTag((Object) null);
        this.view5.setTag((Object) null);
        this.view6.setTag((Object) null);

        // setRootTag lets the binding be found again from its root view. invalidateAll queues the
        // first pass, so the listener is applied even if it is still null.
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void executeBindings() {
        long dirtyFlags;
        // Copying and zeroing the flags together means a setClick that races with this pass sets a
        // fresh bit and requests another pass, rather than being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        View.OnClickListener listener = this.mClick;
        // Mask 3 covers both bits. After construction the flags are 2, and 2 & 3 = 2; after
        // setClick alone they are 1, and 1 & 3 = 1, so the listener is applied in both cases.
        if ((dirtyFlags & 3) != 0) {
            this.llCopy.setOnClickListener(listener);
            this.llTranslate.setOnClickListener(listener);
            this.ivBack.setOnClickListener(listener);
            this.ivCheckText.setOnClickListener(listener);
            this.imageView3.setOnClickListener(listener);
            this.imageView4.setOnClickListener(listener);
            this.imageView5.setOnClickListener(listener);
            this.textView2.setOnClickListener(listener);
            this.view1.setOnClickListener(listener);
            this.view2.setOnClickListener(listener);
            this.view3.setOnClickListener(listener);
            this.view4.setOnClickListener(listener);
            this.view5.setOnClickListener(listener);
            this.view6.setOnClickListener(listener);
        }

    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending click bit is dropped, but bit 2 alone still
            // passes the mask in executeBindings.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    public void setClick(View.OnClickListener listener) {
        // The field is written before the dirty bit, so the pass queued by requestRebind reads the
        // new listener. Observers are then told that property id 1 changed.
        this.mClick = listener;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Accepts only id 1, cast to a click listener; any other id returns false so the caller knows
     * it was not applied.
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
     * The base constructor is given a field count of 0, so there is never an observed field to
     * react to.
     */
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
