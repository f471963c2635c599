/*
 * Binds a layout with a LinearLayout root and three views found by id, an AppCompatTextView in
 * slot 1, a RecyclerView in slot 2 and a TextView in slot 3, from a four-slot mapBindings array.
 * Nothing takes a value; mDirtyFlags just tracks a pending rebind, set by invalidateAll and
 * cleared by executeBindings under the instance lock.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elretra.cameratranslator.R;

public class SelectLangBinding extends ListPanelBindingBase {

    /**
     * Slot 1 is keyed by an R.id constant, and slots 2 and 3 by literal ids.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.title, 1);
        VIEW_IDS.put(2131297718, 2);
        VIEW_IDS.put(2131296591, 3);
    }

    public final LinearLayout rootLayout;

    public SelectLangBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, VIEW_IDS));
    }

    private SelectLangBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots reach the base in reverse order, 3, 2, 1.
        super(bindingComponent, root, 0
                ,(TextView) bindings[3]
                ,(RecyclerView) bindings[2]
                ,(AppCompatTextView) bindings[1]);

        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves the flags at 0x1, so hasPendingBindings is true until the first executeBindings.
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
        // Returns true for any id, storing nothing.
        return true;
    }
    // non-zero while a rebind is pending
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
