/*
 * Concrete binding for a panel layout rooted at a RoundRectView, with nine child views found by id
 * and handed to ConvertImageItemBinding by position. It declares no variables: setVariable accepts
 * any id without storing it, and executeBindings only clears the dirty flags. The binding
 * therefore serves purely as a holder of view references.
 */
package app.ui.binding.binding2;


import app.ui.binding2.ConvertImageItemBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import io.github.florent37.shapeofview.shapes.RoundRectView;

public class RoundRectPanelBinding extends ConvertImageItemBinding {

    /**
     * Each id maps to a slot from 1 to 9. Slot 0 is the root, which is why mapBindings is asked
     * for ten slots.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131296797, 1);
        sViewsWithIds.put(2131297211, 2);
        sViewsWithIds.put(2131297410, 3);
        sViewsWithIds.put(2131298330, 4);
        sViewsWithIds.put(2131298232, 5);
        sViewsWithIds.put(2131298333, 6);
        sViewsWithIds.put(2131298313, 7);
        sViewsWithIds.put(2131297188, 8);
        sViewsWithIds.put(2131297149, 9);
    }
    // views
    @NonNull
    public final RoundRectView roundRectRoot;

    public RoundRectPanelBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private RoundRectPanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are not passed in order: slot 9 is the second argument, slot 8 the third and
        // slot 2 the fourth. The base constructor's parameter order, not the slot number, decides
        // which field gets which view, and a wrong cast type fails at runtime with
        // ClassCastException.
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[1]
                , (AppCompatImageView) bindings[9]
                , (AppCompatImageView) bindings[8]
                , (AppCompatImageView) bindings[2]
                , (LinearLayoutCompat) bindings[3]
                , (AppCompatTextView) bindings[5]
                , (AppCompatTextView) bindings[7]
                , (AppCompatTextView) bindings[4]
                , (AppCompatTextView) bindings[6]
        );
        this.roundRectRoot = (RoundRectView) bindings[0];
        this.roundRectRoot.setTag(null);
        setRootTag(root);
        // Sets the flag to 0x1 and requests a rebind; the resulting executeBindings pass only
        // clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
