/*
 * Maps a rounded-rectangle item layout into seven view slots, hands six of them to the base
 * binding and keeps the root itself. It binds no variables, so executeBindings only clears the
 * dirty flag that invalidateAll sets.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.github.florent37.shapeofview.shapes.RoundRectView;

public class ItemRoundRectBinding extends DataBindingBase {

    /**
     * mapBindings looks up each key as a view id, and the value is the slot in the returned array
     * where that view lands. Slot 0 is left for the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(2131297393, 1);
        sViewsWithIds.put(2131297210, 2);
        sViewsWithIds.put(2131298318, 3);
        sViewsWithIds.put(2131298301, 4);
        sViewsWithIds.put(2131297188, 5);
        sViewsWithIds.put(2131297377, 6);
    }

    public final RoundRectView rootView;
    /**
     * It starts at -1, so a pass is pending even before the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1;

    public ItemRoundRectBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    // Maps the view tree once and hands the found views to the base binding.
    private ItemRoundRectBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[5], (AppCompatImageView) bindings[2], (LinearLayoutCompat) bindings[6], (LinearLayoutCompat) bindings[1], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[3]);
        this.rootView = (RoundRectView) bindings[0];
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // It reports every variable id as accepted without storing anything, so setting a variable
        // never triggers a rebind.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // No view is updated here. Clearing the flags only makes hasPendingBindings false until
        // invalidateAll runs again.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
