/*
 * Concrete WheelBinding whose layout root is the wheel container itself, with the cancel, confirm
 * and wheel views located through sViewsWithIds. No variables are bound, so the dirty-flag cycle
 * is all it does at runtime. invalidateAll sets one bit and requests a rebind, and executeBindings
 * clears it.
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
import com.elretra.cameratranslator.ui.view.ImageTypeWheelView;

public class WheelPickerBinding extends WheelBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        // Two keys come from the R class and one is a literal. mapBindings looks each up as a view
        // id and puts the view in the slot given by its value.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_cancel, 1);
        sViewsWithIds.put(R.id.tv_confirm, 2);
        sViewsWithIds.put(2131298616, 3);
    }

    public WheelPickerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private WheelPickerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is not keyed in sViewsWithIds and becomes wheelLayout, whose tag is cleared just
        // below.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (AppCompatTextView) bindings[1]
            , (AppCompatTextView) bindings[2]
            , (ImageTypeWheelView) bindings[3]
            );
        this.wheelLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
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
        // Returns true for every id while storing nothing.
        return true;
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

    /**
     * Field initializers run after the super constructor, so invalidateAll in the constructor body
     * replaces this all-ones value with 0x1.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
