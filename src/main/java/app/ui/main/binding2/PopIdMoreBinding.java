/*
 * Wires a frame-layout root and four text views into its base class; lacking variables, its
 * binding cycle only sets and clears a pending flag.
 */
package app.ui.main.binding2;


import app.ui.binding2.PlaceholderBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

public class PopIdMoreBinding extends PlaceholderBinding {

    /**
     * Child view id to slot, for slots 1 to 4; slot 0 is the root frame.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(2131298267, 1);
        sViewsWithIds.put(2131298376, 2);
        sViewsWithIds.put(2131298307, 3);
        sViewsWithIds.put(2131298254, 4);
    }

    public final FrameLayout rootLayout;

    public long dirtyFlags = -1L;

    public PopIdMoreBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root plus the four mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private PopIdMoreBinding(DataBindingComponent bindingComponent, View root, java.lang.Object[] bindings) {
        // Slot 4 is passed first to match the base constructor's parameter order; all four share
        // one text view type, so a swap here would compile and silently exchange fields.
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[1],
                (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[2]);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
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
        // Sets 0x1 so hasPendingBindings turns true and requestRebind schedules executeBindings,
        // which only clears it again.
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
