/*
 * Binds a card layout holding two text views, with no variables and no observable fields.
 * Construction first maps the inflated tree into a three-slot array using the view-id table, then
 * passes slots 1 and 2 to AbstractTextBinding and keeps slot 0 as the root card. After that the
 * dirty flags drive the rebind cycle: invalidateAll sets them and schedules a rebind,
 * hasPendingBindings reports them, and executeBindings clears them.
 */
package app.translator.main.databinding;


import app.ui.binding2.AbstractTextBinding;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public class CardItemBinding3 extends AbstractTextBinding {
    public final CardView rootCard;
    /**
     * Starts with every bit set (-1L), so the binding counts as pending from creation until the
     * first executeBindings.
     */
    public long mDirtyFlags = -1L;
    /**
     * Maps each listed view id to its slot in the bindings array; slot 0 is kept for the root, so
     * the size given to mapBindings is the entry count plus one (2 + 1 = 3).
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131296439, 1);
        sViewsWithIds.put(2131298284, 2);
    }

    public CardItemBinding3(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    // Receives the views already mapped, since they are needed as superclass constructor arguments.
    private CardItemBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.rootCard = (androidx.cardview.widget.CardView) bindings[0];
        this.rootCard.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
