/*
 * Binds a layout with a LinearLayout root, an image, a progress bar and several text views, all
 * located by id and handed to the base class. An included view in slot 1, if mapBindings found
 * one, gets its own binding through LinearRootViewBinding. No variables or observed fields exist,
 * so executeBindings only clears the bit that invalidateAll set.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elretra.cameratranslator.R;

public class FragmentPdfOcrBinding extends LoadingLayoutBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // These entries fill slots 2 to 9; two ids come from the R class and six are raw numbers.
        // Slot 0 is the root.
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(2131297160, 3);
        sViewsWithIds.put(2131298318, 4);
        sViewsWithIds.put(2131298275, 5);
        sViewsWithIds.put(2131297691, 6);
        sViewsWithIds.put(2131298350, 7);
        sViewsWithIds.put(2131298340, 8);
        sViewsWithIds.put(R.id.tv_cancel, 9);
    }

    // views
    public final LinearLayout rootLayout;

    public FragmentPdfOcrBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private FragmentPdfOcrBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order differs from the slot order. For example, the third argument is slot
        // 9, the view registered under R.id.tv_cancel.
        super(bindingComponent, root, 0, (androidx.appcompat.widget.AppCompatImageView) bindings[3]
                , (android.widget.ProgressBar) bindings[6], (androidx.appcompat.widget.AppCompatTextView) bindings[9]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5], (android.widget.TextView) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[8], (androidx.appcompat.widget.AppCompatTextView) bindings[7]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
        // binds the included layout, if present
        if (bindings[1] != null) {
            LinearRootViewBinding.bind((android.view.View) bindings[1]);
        }
        // The root comes from slot 0 and is kept in this class rather than passed to the base
        // class.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit is enough here, since executeBindings has nothing to apply.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
