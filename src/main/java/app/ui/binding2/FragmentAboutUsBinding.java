/*
 * Concrete data binding for an about-us screen that finds the layout's views, passes them to
 * AboutUsBinding and keeps one click listener variable. setClick and invalidateAll raise bits in
 * mDirtyFlags and request a rebind. executeBindings takes and zeroes those bits under the lock
 * and, if any were set, attaches the listener to five text views. No observable fields are
 * watched, so onFieldChange always reports no change.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentAboutUsBinding extends AboutUsBinding {

    /**
     * Maps layout view ids to slots 6 to 11 of the array that mapBindings returns; slots 1 to 5
     * are located without an entry here, and slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297046, 6);
        sViewsWithIds.put(2131298464, 7);
        sViewsWithIds.put(2131298447, 8);
        sViewsWithIds.put(2131298434, 9);
        sViewsWithIds.put(2131297363, 10);
        sViewsWithIds.put(2131298162, 11);
    }
    /**
     * Bit 0x1 marks a changed click listener and 0x2 a full invalidate. The constructor's
     * invalidateAll call replaces the initial -1 with 2 before any binding runs.
     */
    public long mDirtyFlags = -1L;
    // views
    public final RelativeLayout rootLayout;

    public FragmentAboutUsBinding(DataBindingComponent bindingComponent, View root) {
        // Twelve slots: the root at 0 plus the eleven views handed to the parent constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    // Receives the views found in the layout, indexed as in sViewsWithIds
    private FragmentAboutUsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[3]
                , (TextView) bindings[1]
                , (TextView) bindings[4]
                , (TextView) bindings[2]
                , (TextView) bindings[5]
                , (AppCompatImageView) bindings[6]
                , (LinearLayout) bindings[10]
                , (TextView) bindings[11]
                , (TextView) bindings[9]
                , (TextView) bindings[8]
                , (TextView) bindings[7]
                );
        this.versionText.setTag(null);
        this.nameText.setTag(null);
        this.emailText.setTag(null);
        this.websiteText.setTag(null);
        this.copyrightText.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules the first executeBindings, so the listener is applied once even while it is
        // still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 2;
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

    public boolean setVariable(int variableId, Object variable)  {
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
    public void setClick(android.view.View.OnClickListener Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener click = mClick;
        // Mask 0x3 covers both bits. Right after construction the flags are 2, and a later
        // setClick makes them 3; either way the listener is reapplied to every view, and a null
        // listener clears their clicks.
        if ((dirtyFlags & 0x3L) != 0) {
            this.emailText.setOnClickListener(click);
            this.websiteText.setOnClickListener(click);
            this.copyrightText.setOnClickListener(click);
            this.versionText.setOnClickListener(click);
            this.nameText.setOnClickListener(click);
        }
    }
}
