/*
 * Binds a small empty-state layout whose five views are all found by their binding tags, not by
 * id, because mapBindings is called with no id table. Slot 0 is the FrameLayout root kept here.
 * Slots 1 to 4 go to EmptyRecordLayoutBinding's constructor in the order 3, 2, 1, 4, so slot
 * numbers do not follow parameter order. With no variables, the dirty flag only tracks a requested
 * rebind.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of vh_record_empty_small, the small empty-record hint that fragment_record_favorites
 * includes (the mapper names it ItemTitleBinding; the first commit holds only its abstract half,
 * EmptyRecordLayoutBinding). No variables; its four views are found by their binding tags.
 */
public class ItemTitleBinding extends EmptyRecordLayoutBinding {
    @NonNull
    public final android.widget.FrameLayout mboundView0;
    public long mDirtyFlags = -1L;

    public ItemTitleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }

    private ItemTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts fix the layout contract: slot 3 must be a TextView, slot 2 an
        // AppCompatImageView, slot 1 a LinearLayout and slot 4 an AppCompatTextView, or
        // construction throws ClassCastException.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
                , (android.widget.LinearLayout) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]);
        // Each mapped view's binding tag is cleared once it has been found. Slot 2 is cleared
        // through the raw array.
        this.emptyContainer.setTag(null);
        this.textEmpty.setTag(null);
        this.textHint.setTag(null);
        ((View) bindings[2]).setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
