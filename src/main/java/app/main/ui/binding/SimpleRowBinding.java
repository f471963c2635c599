/*
 * Binds a row layout of three views without any data expressions: a root RelativeLayout found by
 * its tag, plus a LinearLayout and a TextView found by id. invalidateAll sets a single dirty bit
 * and schedules a pass, and executeBindings only clears it. setVariable reports every id as set
 * while keeping nothing.
 */
package app.main.ui.binding;


import app.ui.main.databinding.BaseRowBinding;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class SimpleRowBinding extends BaseRowBinding {

    /**
     * Slots 1 and 2 are found by these ids; slot 0 comes from the root's tag.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        {
            sViewsWithIds.put(2131297388, 1);
            sViewsWithIds.put(2131298038, 2);
        }
    }

    public final android.widget.RelativeLayout mRootLayout;

    public long mDirtyFlags = -1L;

    public SimpleRowBinding(
            final DataBindingComponent bindingComponent,
            final View root) {
        this(
                bindingComponent,
                root,
                mapBindings(
                        bindingComponent,
                        root,
                        3,
                        null,
                        sViewsWithIds
                )
        );
    }

    private SimpleRowBinding(
            final DataBindingComponent bindingComponent,
            final View root,
            final Object[] bindings
    ) {
        super(
                bindingComponent,
                root,
                0,
                (android.widget.LinearLayout) bindings[1],
                (android.widget.TextView) bindings[2]
        );

        // The root is kept in this class rather than in BaseRowBinding, and its tag is cleared
        // before setRootTag records this binding.
        mRootLayout = (android.widget.RelativeLayout) bindings[0];
        mRootLayout.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit is enough because the layout has no variables to track.
            mDirtyFlags = 1L;
        }

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean onFieldChange(
            final int localFieldId,
            final Object object,
            final int fieldId
    ) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any variable id without storing the value.
        return true;
    }

}
