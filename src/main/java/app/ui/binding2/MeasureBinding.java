/*
 * Binds a measuring screen layout that has no data variables. It locates seven child views by id
 * plus the root, passes the children to the base binding, and only tracks whether a rebind is
 * pending. invalidateAll sets the single dirty bit and requests a rebind, and executeBindings just
 * clears it, so no view is changed after construction.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.bravotra.mesurecore.view.PolygonView;

public class MeasureBinding extends MeasureBaseBinding {

    /**
     * Maps view ids to slots 1 to 7. Slot 0, the root, needs no entry.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(2131297676, 1);
        sViewsWithIds.put(2131298393, 2);
        sViewsWithIds.put(2131298556, 3);
        sViewsWithIds.put(2131296571, 4);
        sViewsWithIds.put(2131296519, 5);
        sViewsWithIds.put(2131296430, 6);
        sViewsWithIds.put(2131296483, 7);
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public MeasureBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8-element array holds slot 0 through slot 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private MeasureBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from argument order, so each cast must match the view type found in
        // that slot, or construction throws ClassCastException.
        super(bindingComponent, root, 0,
                (LinearLayout) bindings[6], (LinearLayout) bindings[7], (LinearLayout) bindings[5],
                (LinearLayout) bindings[4], (PolygonView) bindings[1], (TextView) bindings[2],
                (LinearLayout) bindings[3]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
        switch (localFieldId) {
            default: 
                return false;
        }
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is what stops hasPendingBindings from returning true, since there
            // is no variable to apply.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
