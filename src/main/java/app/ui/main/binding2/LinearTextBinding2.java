/*
 * Wires a linear-layout root, an image view and three text views into its base class; it has no
 * variables, so its binding cycle only sets and clears a pending flag.
 */
package app.ui.main.binding2;


import app.ui.binding2.InfoCardBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

public class LinearTextBinding2 extends InfoCardBinding {

    /**
     * Child view id to slot, for slots 1 to 4; slot 0 holds the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(2131297001, 1);
        sViewsWithIds.put(2131298470, 2);
        sViewsWithIds.put(2131298420, 3);
        sViewsWithIds.put(2131296492, 4);
    }

    public final LinearLayout rootLayout;

    /**
     * The initializer sets all bits after the super constructor runs; the constructor's
     * invalidateAll then leaves 0x1 pending.
     */
    public long dirtyFlags = -1L;

    public LinearTextBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private LinearTextBinding2(DataBindingComponent bindingComponent, View root, java.lang.Object[] bindings) {
        // Arguments follow the base constructor's order, so slot 4 goes first; a view of another
        // type at any slot throws ClassCastException on its cast.
        super(bindingComponent, root, 0, (TextView) bindings[4], (AppCompatImageView) bindings[1],
                (TextView) bindings[3], (AppCompatTextView) bindings[2]);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Touches no view; it only clears the flag, so hasPendingBindings is false until the next
        // invalidateAll.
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
