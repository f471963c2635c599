/*
 * Binds an editor panel layout that has no variables. The constructor maps the view tree into ten
 * slots and passes slots 1 to 9 to EditorPanelBase. The dirty flag only tracks whether a pass is
 * pending, and executeBindings clears it without touching any view.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

public class EditorPanelBinding extends EditorPanelBase {

    public long mDirtyFlags = -1L;

    /**
     * All nine child views are located by id, each id mapped to one of slots 1 to 9.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(2131296757, 1);
        sViewsWithIds.put(2131297248, 2);
        sViewsWithIds.put(2131296796, 3);
        sViewsWithIds.put(2131296746, 4);
        sViewsWithIds.put(2131297176, 5);
        sViewsWithIds.put(2131298317, 6);
        sViewsWithIds.put(2131296472, 7);
        sViewsWithIds.put(2131297045, 8);
        sViewsWithIds.put(2131296526, 9);
    }

    public final LinearLayout containerLayout;

    public EditorPanelBinding(@NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private EditorPanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the tagged root; the superclass receives the children in its own parameter
        // order, not slot order.
        super(bindingComponent, root, 0, (TextView) bindings[7], (TextView) bindings[9], (AppCompatEditText) bindings[4], (AppCompatEditText) bindings[1], (FrameLayout) bindings[3], (AppCompatImageView) bindings[8], (AppCompatImageView) bindings[5], (AppCompatImageView) bindings[2], (AppCompatTextView) bindings[6]);

        this.containerLayout = (LinearLayout) bindings[0];
        // Only the root carries a binding tag here, so it is the only tag cleared.
        this.containerLayout.setTag(null);
        setRootTag(root);
        // Sets the flag to 1, so hasPendingBindings reports true until the first executeBindings.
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
        // No variable ids exist for this layout; the method stores nothing and returns true for
        // any id.
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
