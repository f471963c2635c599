/*
 * Data binding for a layout with no binding expressions or variables. It only maps the layout's
 * views and passes them, typed, to DialogPdfAdjustDirectionBinding. Seven ids fill slots 1 to 7 of
 * an 8-slot array, with the root at slot 0.
 */
package app.ui.main.binding;


import app.ui.main.binding2.DialogPdfAdjustDirectionBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elretra.cameratranslator.R;

public class LanguageOptionsBinding extends DialogPdfAdjustDirectionBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.dividerLine, 1);
        sViewsWithIds.put(R.id.horizontalBtn, 2);
        sViewsWithIds.put(R.id.horizontalCheckedBtn, 3);
        sViewsWithIds.put(R.id.verticalCheckedBtn, 4);
        sViewsWithIds.put(R.id.txCancel, 5);
        sViewsWithIds.put(R.id.txRefresh, 6);
        sViewsWithIds.put(R.id.txComplete, 7);
    }

    // views
    public final LinearLayout mboundView0;

    /**
     * Only bit 0x1 is ever set, by invalidateAll. The field holds -1 until the constructor runs
     * that call.
     */
    public long mDirtyFlags = -1;


    /**
     * Finds the seven views by id in one walk of the tree, giving an 8-slot array.
     */
    public LanguageOptionsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    // The view tree is mapped once and shared by the super call and the bound root view
    private LanguageOptionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[5]
                , (TextView) bindings[7]
                , (AppCompatImageView) bindings[6]
                , (RadioButton) bindings[2]
                , (RadioButton) bindings[3]
                , (RadioButton) bindings[4]
                , (RadioGroup) bindings[1]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // With nothing to bind, a pass only clears the flags so that hasPendingBindings turns
        // false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One non-zero bit is enough for hasPendingBindings to report work until the next
                // pass.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
