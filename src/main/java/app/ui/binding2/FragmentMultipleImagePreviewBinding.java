/*
 * Binds a multiple-image preview pager screen and gives four layouts one shared click listener.
 * Slots 0 to 4 of the bindings array hold the root and the four tagged layouts, and slots 5 to 9
 * come from resource ids. setVariable or setClick stores the listener and sets dirty bit 0x1,
 * while invalidateAll sets 0x2. executeBindings snapshots and clears the bits, then reapplies the
 * listener if either bit was set.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

@SuppressWarnings("unchecked")
public class FragmentMultipleImagePreviewBinding extends PagerScreenBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout mboundView0;
    // 0x1: click listener changed, 0x2: invalidate all
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131298596, 5);
        sViewsWithIds.put(2131298399, 6);
        sViewsWithIds.put(2131297231, 7);
        sViewsWithIds.put(2131298325, 8);
        // There are ten slots in total: index 0 for the root, 1 to 4 for the tagged layouts, and 5
        // to 9 from this table.
        sViewsWithIds.put(2131297071, 9);
    }

    public FragmentMultipleImagePreviewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(
                bindingComponent,
                root,
                mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private FragmentMultipleImagePreviewBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        super(
                bindingComponent,
                root,
                0,
                (android.widget.LinearLayout) bindings[2],
                (android.widget.LinearLayout) bindings[1],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[3],
                (android.widget.LinearLayout) bindings[4],
                (androidx.appcompat.widget.AppCompatImageView) bindings[9],
                (androidx.appcompat.widget.AppCompatImageView) bindings[7],
                (android.widget.TextView) bindings[8],
                (android.widget.TextView) bindings[6],
                (androidx.viewpager.widget.ViewPager) bindings[5]);
        // Clears the binding tags that mapBindings used to find the four tagged layouts.
        leftLayout.setTag(null);
        rightLayout.setTag(null);
        rootLayout.setTag(null);
        bottomLayout.setTag(null);
        mboundView0 = (android.widget.LinearLayout) bindings[0];
        mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The snapshot and reset happen under the lock, so a setClick that arrives during the
            // view updates sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;
        // Mask 0x3 covers both the listener bit and the invalidate-all bit. After construction the
        // flags are 2, and 2 & 3 = 2, so the first pass applies the listener even when it is still
        // null.
        if ((dirtyFlags & 0x3L) != 0) {
            leftLayout.setOnClickListener(clickListener);
            rightLayout.setOnClickListener(clickListener);
            rootLayout.setOnClickListener(clickListener);
            bottomLayout.setOnClickListener(clickListener);
        }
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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 1 is accepted, and the cast throws ClassCastException if the value is
        // not an OnClickListener. Any other id returns false without changing any state.
        if (1 == variableId) {
            setClick((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClick(@Nullable android.view.View.OnClickListener click) {
        mClickListener = click;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

}
