/*
 * Binds an input-field layout that has a title, a cancel label and an edit field but no bound
 * variables, so its binding cycle only sets and clears a dirty flag. The constructor maps four
 * slots once and passes three views to the parent.
 */
package app.ui.common.binding2;


import app.translator.main.databinding.EditFieldBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elretra.cameratranslator.R;

public class InputFieldBinding extends EditFieldBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot numbers index the array from mapBindings; slot 0 is the root, hence a size of 4.
        sViewsWithIds.put(R.id.title_text, 1);
        sViewsWithIds.put(R.id.cancel_text, 2);
        sViewsWithIds.put(R.id.input_field, 3);
    }

    @NonNull
    public final LinearLayout rootLayout;
    public long dirtyFlags = -1L;

    public InputFieldBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    // Takes the views mapped once by mapBindings.
    private InputFieldBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the parent's parameters: slot 2 (cancel_text), slot 3 (input_field), then
        // slot 1 (title_text).
        super(bindingComponent, root, 0, (TextView) bindings[2], (AppCompatEditText) bindings[3], (TextView) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks the binding as pending until executeBindings sets it back to
            // zero.
            dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    /**
     * No variables exist here, so the value is dropped, yet the return is true for any id.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
