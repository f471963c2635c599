/*
 * Binds a list item of three AppCompatTextViews under a RelativeLayout root and has no variables.
 * Only the views are located and exposed, and the dirty flag marks the one pending executeBindings
 * pass.
 */
package app.ui.ui.binding;


import app.ui.main.binding2.ThreeTextBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elretra.cameratranslator.R;

public class ItemPdfSizeBinding extends ThreeTextBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        // Two keys use named view ids and the third a literal id. Values 1 to 3 are the slots, and
        // slot 0 is the root, found by its tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(com.elretra.cameratranslator.R.id.tv_size, 2);
        sViewsWithIds.put(2131298216, 3);
    }

    public long mDirtyFlags = -1L;
    public final RelativeLayout rootLayout;

    public ItemPdfSizeBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(
                     dataBindingComponent, view, 4, null, sViewsWithIds));
    }

    private ItemPdfSizeBinding(@Nullable DataBindingComponent dataBindingComponent,
                               @NonNull View view,
                               @NonNull Object[] bindings) {
        // Slots go to the superclass in reverse order, 3, 2, 1, so the slot keyed by R.id.tv_title
        // arrives as the last argument.
        super(dataBindingComponent, view, 0,
                (AppCompatTextView) bindings[3],
                (AppCompatTextView) bindings[2],
                (AppCompatTextView) bindings[1]);

        // The root is the only tag-mapped view, so its tag is the only one cleared.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id and keeps nothing.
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
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 keeps hasPendingBindings true until executeBindings zeroes it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

}
