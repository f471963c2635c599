/*
 * Binds a card layout to nine views. The public constructor has mapBindings fill a nine-slot
 * array, slot 0 with the root and slots 1 to 8 from VIEW_IDS, and the private constructor casts
 * the slots and hands them to CardBinding2. No view takes a value, so mDirtyFlags only records
 * that a rebind is pending: invalidateAll sets it and schedules one, executeBindings clears it,
 * and hasPendingBindings reports it, each under the instance lock.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CardBinding3 extends CardBinding2 {

    /**
     * Keyed by view id and valued by slot; no entry uses slot 0, which holds the root.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(2131297211, 1);
        VIEW_IDS.put(2131297369, 2);
        VIEW_IDS.put(2131298318, 3);
        VIEW_IDS.put(2131298319, 4);
        VIEW_IDS.put(2131298402, 5);
        VIEW_IDS.put(2131297368, 6);
        VIEW_IDS.put(2131298190, 7);
        VIEW_IDS.put(2131298204, 8);
    }

    public CardBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, VIEW_IDS));
    }

    private CardBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                ,(ConstraintLayout) bindings[0]
                ,(AppCompatImageView) bindings[1]
                ,(LinearLayout) bindings[6]
                ,(LinearLayout) bindings[2]
                ,(TextView) bindings[7]
                ,(TextView) bindings[3]
                ,(AppCompatImageView) bindings[4]
                ,(TextView) bindings[5]
                ,(TextView) bindings[8]);

        this.cardRoot.setTag(null);
        setRootTag(root);
        // By now the mDirtyFlags initializer has run, since it runs right after super returns, so
        // this turns the all-ones value into 0x1 and schedules one rebind.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
    // non-zero while a rebind is pending
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
