/*
 * Binds a list screen with a title, a RecyclerView and four buttons that share one click listener.
 * Slot 0 is the root, slots 1 to 4 are the tagged buttons, and slots 5 and 6 come from the id
 * table. setClick records the listener and sets bit 0x1, invalidateAll sets 0x2, and
 * executeBindings reassigns the listener to all four buttons when either bit is set.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.elretra.cameratranslator.R;

@SuppressWarnings("unchecked")
public class ToolItemBinding extends ListScreenBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout rootLayout;
    // 0x1: click listener changed, 0x2: invalidate all
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // The title view is matched through the R constant, while the list uses a raw id. Both
        // work the same way, because the table only maps ids to slots.
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(2131297725, 6);
    }

    public ToolItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(
                bindingComponent,
                root,
                mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ToolItemBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        super(
                bindingComponent,
                root,
                0,
                (androidx.appcompat.widget.AppCompatImageButton) bindings[1],
                (android.widget.TextView) bindings[3],
                (androidx.appcompat.widget.AppCompatImageButton) bindings[2],
                (android.widget.TextView) bindings[4],
                (androidx.recyclerview.widget.RecyclerView) bindings[6],
                (android.widget.TextView) bindings[5]);
        // Clears the binding tags on the four tagged buttons and leaves the two id-mapped views
        // untouched.
        btnBack.setTag(null);
        btnClose.setTag(null);
        btnCreateFolder.setTag(null);
        btnOk.setTag(null);
        rootLayout = (android.widget.LinearLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The snapshot and reset happen under the lock, so a setClick during the view updates
            // still leaves a bit set for the next pass.
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;
        // Example: flags of 2 after construction, or 1 after setClick, both give a nonzero result
        // with mask 0x3.
        if ((dirtyFlags & 0x3L) != 0) {
            btnBack.setOnClickListener(clickListener);
            btnClose.setOnClickListener(clickListener);
            btnCreateFolder.setOnClickListener(clickListener);
            btnOk.setOnClickListener(clickListener);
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
        // Notifies observers of property 1 before scheduling the pass that puts the listener on
        // the buttons.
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
