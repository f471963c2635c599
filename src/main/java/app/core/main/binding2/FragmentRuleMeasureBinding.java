/*
 * Binds a layout that is just a constraint-layout root with no variables and no child views looked
 * up. The dirty flag only records that a pass is pending: invalidateAll sets it and requests a
 * rebind, and executeBindings clears it.
 */
package app.core.main.binding2;


import app.translator.main.databinding.EmptyFrameBinding;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;

public class FragmentRuleMeasureBinding extends EmptyFrameBinding {

    public final ConstraintLayout rootLayout;

    public long mDirtyFlags = -1L;

    public FragmentRuleMeasureBinding(DataBindingComponent dc, View view) {
        // Both tables are null, so the 1-entry array holds only the root at slot 0.
        this(dc, view, mapBindings(dc, view, 1, null, null));
    }

    private FragmentRuleMeasureBinding(DataBindingComponent dc, View view, Object[] bindings) {
        // The 0 means no observed local fields, which is why onFieldChange has nothing to react
        // to.
        super(dc, view, 0);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(view);
        // Sets bit 0x1, so hasPendingBindings reports true until the first pass has run.
        invalidateAll();
    }



    @Override
    public void executeBindings() {
        // With nothing to bind, a pass only clears the flag under the lock.
        synchronized(this) {
            mDirtyFlags = 0;
        }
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

}
