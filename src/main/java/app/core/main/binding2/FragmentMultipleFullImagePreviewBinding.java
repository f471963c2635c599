/*
 * Holds a relative-layout root with a view pager and a text view, both found by id. The layout has
 * no variables to bind. The dirty flag only tracks whether a pass is pending: invalidateAll sets
 * it and requests a rebind, and executeBindings just clears it.
 */
package app.core.main.binding2;


import app.ui.binding.binding2.MultipleImageBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import androidx.databinding.DataBindingComponent;

import com.elretra.cameratranslator.R;

public class FragmentMultipleFullImagePreviewBinding extends MultipleImageBinding {

    /**
     * Ids fill slots 1 and 2 of the 3-entry bindings array; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.indicatorsWrapView, 1);
        sViewsWithIds.put(R.id.imagePosView, 2);
    }

    public final RelativeLayout rootLayout;

    public long mDirtyFlags = -1L;

    public FragmentMultipleFullImagePreviewBinding(DataBindingComponent dc, View view) {
        this(dc, view, mapBindings(dc, view, 3, null, sViewsWithIds));
    }

    private FragmentMultipleFullImagePreviewBinding(DataBindingComponent dc, View view, Object[] bindings) {
        // The 0 means no observed local fields, so onFieldChange never has anything to handle.
        super(dc, view, 0, (TextView) bindings[2], (ViewPager) bindings[1]);
        rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(view);
        // Sets bit 0x1, so hasPendingBindings reports true until the first executeBindings.
        invalidateAll();
    }



    @Override
    public void executeBindings() {
        // Nothing is bound, so a pass only clears the flag under the lock.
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
