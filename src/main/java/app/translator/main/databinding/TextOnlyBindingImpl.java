/*
 * Binds a layout with no variables, so the only work is bookkeeping of the dirty flags: the
 * constructor marks everything dirty and asks for a rebind, and the first executeBindings simply
 * clears the flags.
 */
package app.translator.main.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elretra.cameratranslator.R;

/**
 * The binding of abs_text_only: the root at slot 0 and its one text at slot 1. It declares no
 * variables.
 */
public class TextOnlyBindingImpl extends TextOnlyBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the text view is looked up by id; the root takes slot 0 by being the root.
        sViewsWithIds.put(R.id.textView, 1);
    }
    @NonNull
    public final FrameLayout rootLayout;
    public long mDirtyFlags = -1L;

    public TextOnlyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 is the root layout, 1 the text view handed to the base class.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private TextOnlyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[1]);
        this.rootLayout = (FrameLayout) bindings[0];
        // The root's tag is cleared so that setRootTag below can mark the root as belonging to
        // this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 stands for the whole layout; hasPendingBindings stays true until
            // executeBindings resets it.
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
