/*
 * Binds a layout containing a ScrollView and has no variables. The constructor maps the tree into
 * six slots, passes five views to the parent binding in its parameter order, keeps the root
 * ConstraintLayout and requests a first rebind. Each later rebind only zeroes the dirty flag.
 */
package app.core.ui.binding2;


import app.ui.main.databinding.ScrollFragmentBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.elretra.cameratranslator.R;

public class DetailBinding extends ScrollFragmentBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        // Each key is a view id and each value is its slot in the mapped array. The back button is
        // found by its named id and the others by numeric id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296588, 1);
        sViewsWithIds.put(2131297257, 2);
        sViewsWithIds.put(2131298042, 3);
        sViewsWithIds.put(2131297739, 4);
        sViewsWithIds.put(R.id.btn_back, 5);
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

    public DetailBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots cover indexes 0 to 5, so a slot above 5 in the table would need a larger count
        // here.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private DetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type the parent expects, so changing a view's type in the
        // layout throws ClassCastException here. The back button in slot 5 is passed first.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[5]
            , (FragmentContainerView) bindings[1]
            , (AppCompatImageView) bindings[2]
            , (TextView) bindings[4]
            , (ScrollView) bindings[3]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // This runs last, once rootLayout and the parent's views are assigned, so the requested
        // rebind sees a complete object.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
