/*
 * Data binding for a text panel layout that has no variables and no binding expressions. The
 * constructor passes six views, found by ID, to the TextPanelBinding2 constructor and keeps slot 0
 * as a LinearLayout field. The single dirty bit only records the initial full rebind.
 * executeBindings clears that bit without touching any view.
 */
package app.ui.main.binding2;


import app.ui.binding2.TextPanelBinding2;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.elretra.cameratranslator.R;

public class TextPanelContentBinding extends TextPanelBinding2 {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 1 to 6 come from these IDs. Slot 0 is read separately by the constructor.
        sViewsWithIds.put(R.id.leftPanel, 1);
        sViewsWithIds.put(R.id.leftButton, 2);
        sViewsWithIds.put(R.id.rightPanel, 3);
        sViewsWithIds.put(R.id.langLayout, 4);
        sViewsWithIds.put(R.id.left_lan, 5);
        sViewsWithIds.put(R.id.right_lan, 6);
    }
    @NonNull
    public final LinearLayout mboundView0;
    public long mDirtyFlags = 0xffffffffffffffffL;

    public TextPanelContentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the array size: slot 0 plus the six ID-mapped slots 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private TextPanelContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[6]
            );
        // mboundView0 belongs to this class, not the parent, so it is assigned after the super
        // call.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
            // This layout has only one flag bit. invalidateAll sets 0x1, and hasPendingBindings
            // stays true until the next executeBindings clears it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so no change is ever
        // handled.
        return false;
    }

    @Override
    public void executeBindings() {
        // There is nothing to bind. The pass only resets the flags under the lock, which makes
        // hasPendingBindings return false afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
