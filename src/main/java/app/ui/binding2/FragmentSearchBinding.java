/*
 * Binds a search screen and attaches one click listener to two views only, ivBack and searchClear.
 * The text field and both RecyclerViews receive nothing here. mapBindings fills ten slots: the
 * root at 0, the two tagged views at 1 and 2, and id-mapped views at 3 to 9. Dirty bit 0x1 comes
 * from setClick and 0x2 from invalidateAll, and executeBindings checks both with the 0x3 mask.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

@SuppressWarnings("unchecked")
public class FragmentSearchBinding extends RCSearchBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final RelativeLayout rootLayout;
    // 0x1: click listener changed, 0x2: invalidate all
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297406, 3);
        sViewsWithIds.put(2131297265, 4);
        sViewsWithIds.put(2131298296, 5);
        sViewsWithIds.put(2131296760, 6);
        sViewsWithIds.put(2131297725, 7);
        sViewsWithIds.put(2131297411, 8);
        // Slot 9 is the highest index, so ten slots are requested below.
        sViewsWithIds.put(2131297880, 9);
    }

    public FragmentSearchBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(
                bindingComponent,
                root,
                mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private FragmentSearchBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        super(
                bindingComponent,
                root,
                0,
                (android.widget.TextView) bindings[2],
                (android.widget.EditText) bindings[6],
                (android.widget.ImageView) bindings[4],
                (android.widget.LinearLayout) bindings[3],
                (android.widget.LinearLayout) bindings[8],
                (androidx.recyclerview.widget.RecyclerView) bindings[7],
                (androidx.recyclerview.widget.RecyclerView) bindings[9],
                (android.widget.ImageView) bindings[1],
                (android.widget.TextView) bindings[5]);
        // Only ivBack, rootLayout and searchClear carried binding tags, so only these three are
        // cleared.
        ivBack.setTag(null);
        rootLayout = (android.widget.RelativeLayout) bindings[0];
        rootLayout.setTag(null);
        searchClear.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The snapshot and clear happen under the lock, so a bit set by a concurrent setClick
            // survives for the next pass.
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.clickListener;
        // The flags are 2 right after construction, so 2 & 3 is nonzero and both views get the
        // listener, which is null if setClick has not run yet.
        if ((dirtyFlags & 0x3L) != 0) {
            ivBack.setOnClickListener(clickListener);
            searchClear.setOnClickListener(clickListener);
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
        // Variable id 1 is the click listener, and the cast fails with ClassCastException for any
        // other type. Any other id returns false and leaves the state unchanged.
        if (1 == variableId) {
            setClick((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClick(@Nullable android.view.View.OnClickListener click) {
        clickListener = click;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Property id 1 matches the variable id that setVariable accepts.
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
