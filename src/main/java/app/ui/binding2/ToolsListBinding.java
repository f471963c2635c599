/*
 * Binds a toolbar list screen where one click listener goes to a back button and a menu button. An
 * image view and a RecyclerView are found by resource id. The array has five slots: the root at 0,
 * the two tagged buttons at 1 and 2, and the id-mapped views at 3 and 4. setVariable stores the
 * listener and sets bit 0x1 directly, invalidateAll sets 0x2, and executeBindings applies the
 * listener when either bit is pending.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

@SuppressWarnings("unchecked")
public class ToolsListBinding extends ToolbarBinding2 {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout rootLayout;
    // 0x1: click listener changed, 0x2: invalidate all
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297211, 3);
        // The highest slot is 4, so mapBindings is asked for five slots.
        sViewsWithIds.put(2131297725, 4);
    }

    public ToolsListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(
                bindingComponent,
                root,
                mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ToolsListBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        super(
                bindingComponent,
                root,
                0,
                (androidx.appcompat.widget.AppCompatImageButton) bindings[1],
                (androidx.appcompat.widget.AppCompatImageButton) bindings[2],
                (androidx.appcompat.widget.AppCompatImageView) bindings[3],
                (androidx.recyclerview.widget.RecyclerView) bindings[4]);
        backButton.setTag(null);
        menuButton.setTag(null);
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
            // The flags are copied and cleared inside the lock, so a concurrent setVariable sets a
            // fresh bit for a later pass.
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;
        // Mask 0x3 catches both the listener bit and the invalidate-all bit. After construction 2
        // & 3 = 2, so both buttons get the listener, which is null until one is set.
        if ((dirtyFlags & 0x3L) != 0) {
            backButton.setOnClickListener(clickListener);
            menuButton.setOnClickListener(clickListener);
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
            // Variable id 1 is the listener. A value of another type throws ClassCastException
            // here before any flag changes, and any other id returns false.
            mClickListener = (android.view.View.OnClickListener) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(1);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

}
