/*
 * Binds a layout of twelve views and accepts a HomeViewModel2 as variable 2, but binds no
 * expressions: executeBindings only clears the dirty flags. The root RelativeLayout in slot 0 is
 * found by its tag and passed to ProfileCardBinding along with eleven children found by id.
 * invalidateAll sets bit 2 and schedules a pass. Setting the view model stores it in the inherited
 * viewModel field without touching the flags.
 */
package app.main.ui.binding;


import app.ui.binding2.ProfileCardBinding;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.ui.dialog2.HomeViewModel2;

public class SettingsListBinding extends ProfileCardBinding {

    /**
     * Eleven view ids mapped to slots 1 through 11; slot 0, the root, is not listed.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        {
            sViewsWithIds.put(2131297133, 1);
            sViewsWithIds.put(2131298199, 2);
            sViewsWithIds.put(2131298286, 3);
            sViewsWithIds.put(2131298304, 4);
            sViewsWithIds.put(2131298365, 5);
            sViewsWithIds.put(2131298311, 6);
            sViewsWithIds.put(2131297376, 7);
            sViewsWithIds.put(2131297016, 8);
            sViewsWithIds.put(2131297362, 9);
            sViewsWithIds.put(2131297013, 10);
            sViewsWithIds.put(2131297730, 11);
        }
    }

    /**
     * Starts at -1 so bindings count as pending until the first pass clears them.
     */
    public long mDirtyFlags = -1L;

    public SettingsListBinding(
            final DataBindingComponent bindingComponent,
            final View root) {
        this(
                bindingComponent,
                root,
                mapBindings(
                        bindingComponent,
                        root,
                        12,
                        null,
                        sViewsWithIds
                )
        );
    }

    private SettingsListBinding(
            final DataBindingComponent bindingComponent,
            final View root,
            final Object[] bindings
    ) {
        // Slot 0, the root, is handed to the base as one of its layouts, so this class has no
        // separate root field.
        super(
                bindingComponent,
                root,
                0,
                (androidx.appcompat.widget.AppCompatImageView) bindings[10],
                (androidx.appcompat.widget.AppCompatImageView) bindings[8],
                (android.widget.RelativeLayout) bindings[0],
                (android.widget.ImageView) bindings[1],
                (android.widget.RelativeLayout) bindings[9],
                (android.widget.RelativeLayout) bindings[7],
                (android.widget.RelativeLayout) bindings[11],
                (android.widget.TextView) bindings[3],
                (android.widget.TextView) bindings[4],
                (android.widget.TextView) bindings[6],
                (android.widget.TextView) bindings[2],
                (android.widget.TextView) bindings[5]
        );

        // Clears the root's binding tag before setRootTag stores this binding on it.
        layoutOne.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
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

        boolean variableSet = true;

        // Only id 2 is accepted, and a non-HomeViewModel2 object makes the cast throw
        // ClassCastException. Because no dirty bit is set and no rebind is requested, the
        // assignment alone changes no view.
        if (2 == variableId) {

            viewModel = (HomeViewModel2) variable;

        } else {
            variableSet = false;
        }

        return variableSet;
    }

}
