/*
 * Builds the view binding for a screen that holds a RecyclerView and three text views, passing
 * them to ResultListBinding's constructor in slot order. The static id table maps each view id to
 * its slot in the array that mapBindings fills, and slot 0 is the RelativeLayout root. No
 * variables are declared, so the dirty flag only records that a rebind was requested, and
 * executeBindings just clears it.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.elretra.cameratranslator.R;

/**
 * The tools manager's binding of fragment_tools_manager (written: the first commit's mapper names it,
 * no file holds it): the common/group list and the exit, title and save texts, all by id.
 */
public class FragmentToolsManagerBinding extends ResultListBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 to 4 must match the indexes the private constructor casts. mapBindings is sized
        // 5 to hold them plus the root at slot 0.
        sViewsWithIds.put(R.id.rv, 1);
        sViewsWithIds.put(R.id.tv_left, 2);
        sViewsWithIds.put(R.id.tv_right, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll call replaces it with 0x1
     * before any binding pass runs.
     */
    public long mDirtyFlags = -1L;

    public FragmentToolsManagerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private FragmentToolsManagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RelativeLayout) bindings[0], (RecyclerView) bindings[1],
                (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[4]);
        ((RelativeLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
