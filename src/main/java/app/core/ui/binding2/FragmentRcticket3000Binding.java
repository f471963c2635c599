/*
 * Binds a pager screen with tabs, a title, three icon-and-label entries and a toggle, setting one
 * click listener on ten of its views. There are no includes and no observed fields. setClick
 * stores the listener, sets bit 0x1 and requests a rebind, and executeBindings later consumes the
 * bits under the lock and reapplies the listener.
 */
package app.core.ui.binding2;


import app.ui.binding2.MainPagerBinding;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentRcticket3000Binding extends MainPagerBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    static {
        // Ids mapped here fill slots 11 to 19; slots 1 to 10 are found through layout tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296637, 11);
        sViewsWithIds.put(2131298125, 12);
        sViewsWithIds.put(2131296666, 13);
        sViewsWithIds.put(2131297456, 14);
        sViewsWithIds.put(2131298577, 15);
        sViewsWithIds.put(2131297409, 16);
        sViewsWithIds.put(2131297298, 17);
        sViewsWithIds.put(2131298440, 18);
        sViewsWithIds.put(2131297393, 19);
    }

    public FragmentRcticket3000Binding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty slots, 0 to 19, with no includes.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, null, sViewsWithIds));
    }

    // bindings holds the views found by mapBindings, indexed as in the layout
    private FragmentRcticket3000Binding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order, not slot order: the first view
        // passed is slot 9 and the ViewPager2 is slot 15.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.TextView) bindings[5]
                , (android.widget.LinearLayout) bindings[8]
                , (android.widget.LinearLayout) bindings[10]
                , (android.widget.LinearLayout) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
                , (android.widget.LinearLayout) bindings[13]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
                , (android.widget.LinearLayout) bindings[19]
                , (android.widget.LinearLayout) bindings[16]
                , (android.widget.RelativeLayout) bindings[14]
                , (com.elretra.cameratranslator.ui.view.CustomToggleButton) bindings[12]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[2]
                , (androidx.viewpager2.widget.ViewPager2) bindings[15]
        );
        // Binding tags on the tagged views are cleared once mapping is done.
        this.tabLeftLayout.setTag(null);
        this.tabRightLayout.setTag(null);
        this.titleText.setTag(null);
        this.firstLayout.setTag(null);
        this.secondLayout.setTag(null);
        this.thirdLayout.setTag(null);
        this.firstIcon.setTag(null);
        this.secondIcon.setTag(null);
        this.thirdIcon.setTag(null);
        // Slot 0 is the root view, kept here as a field of this subclass rather than passed to the
        // superclass.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.secondLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 0x2 passes the 0x3 mask, so the listener is reapplied to all ten views.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only id 1 is accepted, as the click listener; other ids return false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable android.view.View.OnClickListener Click) {

        this.clickListener = Click;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * With no observed fields, there is never a reason to rebind from here.
     */
    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener click = clickListener;
        // Example: setClick(l) sets 0x1, and 0x1 & 0x3 is non-zero, so all ten views get l;
        // passing null sets null on each.
        if ((dirtyFlags & 0x3L) != 0) {

            this.tabLeftLayout.setOnClickListener(click);
            this.tabRightLayout.setOnClickListener(click);
            this.titleText.setOnClickListener(click);
            this.firstLayout.setOnClickListener(click);
            this.secondLayout.setOnClickListener(click);
            this.thirdLayout.setOnClickListener(click);
            this.firstIcon.setOnClickListener(click);
            this.secondIcon.setOnClickListener(click);
            this.thirdIcon.setOnClickListener(click);
            this.secondLabel.setOnClickListener(click);
        }
    }
    /**
     * All bits set until the constructor's invalidateAll resets the value to 0x2; it is guarded by
     * synchronized(this).
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): click
    flag mapping end*/
}
