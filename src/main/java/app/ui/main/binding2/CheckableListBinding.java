/*
 * Wires a relative-layout root and five child views into the toggle-list base class; it has no
 * variables to apply, so its binding cycle only sets and clears a pending flag.
 */
package app.ui.main.binding2;


import app.ui.binding2.ToggleListBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

public class CheckableListBinding extends ToggleListBinding {

    /**
     * Maps each child view id to its slot in the bindings array; slots 1 to 5 are filled from it
     * and slot 0 holds the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(2131297725, 1);
        sViewsWithIds.put(2131296427, 2);
        sViewsWithIds.put(2131298554, 3);
        sViewsWithIds.put(2131296538, 4);
        sViewsWithIds.put(2131296556, 5);
    }

    public final RelativeLayout rootLayout;

    public long dirtyFlags = -1L;

    public CheckableListBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots: the root plus the five mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private CheckableListBinding(DataBindingComponent bindingComponent, View root, java.lang.Object[] bindings) {
        // The slot order here must match both the id map and the base constructor's parameter
        // order; a slot holding a view of another type fails its cast with a ClassCastException.
        super(bindingComponent, root, 0, (AppCompatImageButton) bindings[2], (CheckBox) bindings[4],
                (AppCompatImageButton) bindings[5], (RecyclerView) bindings[1], (LinearLayout) bindings[3]);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void executeBindings() {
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
