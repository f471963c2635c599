/*
 * Wires a relative-layout root, two image views and two text views into its base class; having no
 * variables, its binding cycle only sets and clears a pending flag.
 */
package app.ui.main.binding2;


import app.ui.binding2.UserCardBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import com.elretra.cameratranslator.R;

public class TitledImageBinding extends UserCardBinding {

    /**
     * Child view id to slot, for slots 1 to 4; slot 3 is keyed by a named id constant, the rest by
     * literal values.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(2131298363, 1);
        sViewsWithIds.put(2131297258, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(2131297212, 4);
    }

    public final RelativeLayout rootLayout;

    /**
     * Set to all bits after the super constructor returns, then replaced with 0x1 by the
     * constructor's invalidateAll.
     */
    public long dirtyFlags = -1L;

    public TitledImageBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private TitledImageBinding(DataBindingComponent bindingComponent, View root, java.lang.Object[] bindings) {
        // Image slots 4 and 2 come first, then text slots 1 and 3, following the base
        // constructor's parameter order.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[4], (AppCompatImageView) bindings[2],
                (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[3]);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Touches no view; it only clears the flag, so hasPendingBindings returns false.
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
