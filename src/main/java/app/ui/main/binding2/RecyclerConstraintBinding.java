/*
 * Wires a constraint-layout root and one RecyclerView into the list base class; with no variables
 * to apply, its binding cycle only sets and clears a pending flag.
 */
package app.ui.main.binding2;


import app.ui.binding2.ListBinding;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerConstraintBinding extends ListBinding {

    /**
     * A single entry mapping the list's view id to slot 1; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(2131296665, 1);
    }

    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * The initializer runs after the super constructor, and invalidateAll in the constructor
     * replaces it with 0x1.
     */
    public long dirtyFlags = -1L;

    public RecyclerConstraintBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private RecyclerConstraintBinding(DataBindingComponent bindingComponent, View root, java.lang.Object[] bindings) {
        // A view of another type at slot 1 fails this cast with a ClassCastException.
        super(bindingComponent, root, 0, (RecyclerView) bindings[1]);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // No view is updated; this only clears the pending flag.
        synchronized (this) {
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
