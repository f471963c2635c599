/*
 * Binds a language picker layout with no variables. Its four views are a root container, two text
 * views and a wheel view, all passed to LangPickerBase. As in the other concrete bindings, the
 * dirty flag only records whether a pass is pending, and executeBindings just clears it.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import com.elretra.cameratranslator.R;
import com.elretra.cameratranslator.ui.view.LangWheelView;

public class LangPickerBinding extends LangPickerBase {

    public long mDirtyFlags = -1L;

    /**
     * The cancel and confirm texts are matched by their named ids to slots 1 and 2; the wheel view
     * goes to slot 3.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_cancel, 1);
        sViewsWithIds.put(R.id.tv_confirm, 2);
        sViewsWithIds.put(2131298616, 3);
    }

    public LangPickerBinding(@NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private LangPickerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the tagged root LinearLayout, becomes the superclass's container field.
        super(bindingComponent, root, 0, (LinearLayout) bindings[0], (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[2], (LangWheelView) bindings[3]);

        // The root is the only tagged view, so only its tag is cleared.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for any id.
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // With no variables, a pass only resets the flag, making hasPendingBindings false until
        // the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
