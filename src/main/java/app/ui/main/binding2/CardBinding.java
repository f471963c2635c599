/*
 * Binds a layout whose only mapped view is a CardView root; it holds no variables, so its binding
 * cycle only sets and clears a pending flag.
 */
package app.ui.main.binding2;


import app.ui.binding2.SimpleBinding;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

public class CardBinding extends SimpleBinding {

    public final androidx.cardview.widget.CardView cardView;

    /**
     * All bits are set by the initializer, which runs after the super constructor returns; the
     * constructor's invalidateAll then overwrites it with 0x1, so one rebind is pending once
     * construction finishes.
     */
    public long dirtyFlags = -1L;

    public CardBinding(DataBindingComponent bindingComponent, View root) {
        // A single slot with no id map, filled with the root card.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private CardBinding(DataBindingComponent bindingComponent, View root, java.lang.Object[] bindings) {
        super(bindingComponent, root, 0);

        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        this.cardView.setTag(null);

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
