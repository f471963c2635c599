/*
 * Binds a settings item layout that has no variables. The constructor maps seven slots, the tagged
 * root LinearLayout plus six children found by id, and passes the five texts and one image to
 * SettingsItemBase. mDirtyFlags only records a pending pass that executeBindings clears.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;

public class SettingsItemBinding extends SettingsItemBase {

    public long mDirtyFlags = -1L;

    /**
     * Maps six child ids to slots 1 to 6; the image view is slot 5 and the rest are text views.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(2131296516, 1);
        sViewsWithIds.put(2131296494, 2);
        sViewsWithIds.put(2131296559, 3);
        sViewsWithIds.put(2131296472, 4);
        sViewsWithIds.put(2131297045, 5);
        sViewsWithIds.put(2131296526, 6);
    }

    @NonNull
    public final LinearLayout rootLayout;

    public SettingsItemBinding(@NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private SettingsItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass order, not slot order, for example slot 4 first and slot
        // 1 third.
        super(bindingComponent, root, 0, (TextView) bindings[4], (TextView) bindings[2], (TextView) bindings[1], (TextView) bindings[6], (TextView) bindings[3], (AppCompatImageView) bindings[5]);

        this.rootLayout = (LinearLayout) bindings[0];
        // The root is the only view found by tag, so only its tag is cleared.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves the flag at 1, so hasPendingBindings is true until the first pass.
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
        // Stores nothing for any id and returns true.
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // With nothing to bind, the pass only resets the flag to 0.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
