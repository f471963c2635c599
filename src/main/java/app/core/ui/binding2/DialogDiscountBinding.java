/*
 * Binds a dialog layout that has no variables to twelve child views plus its root
 * ConstraintLayout. The constructor maps the tree into thirteen slots, casts each one to its view
 * type and passes them to the parent in parameter order, then requests a first rebind.
 * executeBindings only clears the dirty flag, so nothing is ever written to the views.
 */
package app.core.ui.binding2;


import app.ui.binding2.TranslateToolbarBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.elretra.cameratranslator.ui.view.GradientTextView;

public class DialogDiscountBinding extends TranslateToolbarBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 12 each appear once here, and slot 0 is left for the root view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297452, 1);
        sViewsWithIds.put(2131297161, 2);
        sViewsWithIds.put(2131296676, 3);
        sViewsWithIds.put(2131298364, 4);
        sViewsWithIds.put(2131298244, 5);
        sViewsWithIds.put(2131298243, 6);
        sViewsWithIds.put(2131297393, 7);
        sViewsWithIds.put(2131298304, 8);
        sViewsWithIds.put(2131298365, 9);
        sViewsWithIds.put(2131298316, 10);
        sViewsWithIds.put(2131296460, 11);
        sViewsWithIds.put(2131296431, 12);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }

    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    public DialogDiscountBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots cover indexes 0 to 12, matching the highest slot in the table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private DialogDiscountBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order: slots 12 and 11 come first, then 3, 2, 7,
        // 1, 6, 5, 8, 10, 4 and 9. Slots 3, 4, 5 and 6 are cast to GradientTextView, so the layout
        // must use that class at those ids or the cast fails.
        super(bindingComponent, root, 0
            , (AppCompatImageButton) bindings[12]
            , (AppCompatImageView) bindings[11]
            , (GradientTextView) bindings[3]
            , (AppCompatImageView) bindings[2]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[1]
            , (GradientTextView) bindings[6]
            , (GradientTextView) bindings[5]
            , (AppCompatTextView) bindings[8]
            , (AppCompatTextView) bindings[10]
            , (GradientTextView) bindings[4]
            , (AppCompatTextView) bindings[9]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings report true until executeBindings
                // resets the flag to 0.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
