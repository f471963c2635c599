/*
 * Concrete binding for a RelativeLayout root with two AppCompatImageViews and two
 * AppCompatTextViews. mapBindings fills a five-slot array from the id table, and the private
 * constructor passes slots 1, 4, 3 and 2 to DualImageTextBinding and keeps slot 0 as
 * relativeLayout. Only mDirtyFlags changes afterwards: invalidateAll sets it and executeBindings
 * clears it.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;

import com.elretra.cameratranslator.R;

import androidx.databinding.DataBindingComponent;

public class RelativeTitleBinding extends DualImageTextBinding {

    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(2131297212, 1);
        // This entry uses the R.id.tv_title constant while the rest use literal ids; either way,
        // the id lands at slot 2, which is passed last to the base constructor as a text view.
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(2131298363, 3);
        sViewsWithIds.put(2131297258, 4);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout relativeLayout;

    public long mDirtyFlags = -1;
    public RelativeTitleBinding(DataBindingComponent bindingComponent, @NonNull View root){
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    // receives the views found once by mapBindings
    private RelativeTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings){
        // Slots 1 and 4 must hold image views and slots 3 and 2 text views, as the casts require.
        super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
        this.relativeLayout = (android.widget.RelativeLayout) bindings[0];
        this.relativeLayout.setTag( null);
        setRootTag( root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            return variableSet;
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
}
