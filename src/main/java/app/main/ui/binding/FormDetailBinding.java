/*
 * Holds the views of a form-style dialog layout without binding any data to them. The constructor
 * maps eight slots: the root in slot 0 is found by its tag and seven child views are found by id,
 * then the children are passed to InputDialogBinding. Dirty tracking is a single bit that
 * invalidateAll sets and executeBindings only clears. setVariable reports every id as set while
 * storing nothing.
 */
package app.main.ui.binding;


import app.ui.binding2.InputDialogBinding;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class FormDetailBinding extends InputDialogBinding {

    /**
     * Maps view ids to slots 1 through 7.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        {
            sViewsWithIds.put(2131296804, 1);
            sViewsWithIds.put(2131296757, 2);
            sViewsWithIds.put(2131297248, 3);
            sViewsWithIds.put(2131298317, 4);
            sViewsWithIds.put(2131296472, 5);
            sViewsWithIds.put(2131297045, 6);
            sViewsWithIds.put(2131296526, 7);
        }
    }

    public final android.widget.LinearLayout mRootLayout;

    public long mDirtyFlags = -1L;

    public FormDetailBinding(
            final DataBindingComponent bindingComponent,
            final View root) {
        this(
                bindingComponent, root,
                mapBindings(
                        bindingComponent,
                        root,
                        8,
                        null,
                        sViewsWithIds
                )
        );
    }

    private FormDetailBinding(
            final DataBindingComponent bindingComponent,
            final View root,
            final Object[] bindings
    ) {
        // The slots in this call follow the order of the base constructor's parameters, not slot
        // numbers: 5, 7, 2, 1, 6, 3, 4.
        super(
                bindingComponent,
                root,
                0,
                (android.widget.TextView) bindings[5],
                (android.widget.TextView) bindings[7],
                (androidx.appcompat.widget.AppCompatEditText) bindings[2],
                (android.widget.FrameLayout) bindings[1],
                (androidx.appcompat.widget.AppCompatImageView) bindings[6],
                (androidx.appcompat.widget.AppCompatImageView) bindings[3],
                (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        );

        mRootLayout = (android.widget.LinearLayout) bindings[0];
        mRootLayout.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 1 is used here because the layout has no variables.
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
        // Returns true for any id without keeping the value.
        return true;
    }

}
