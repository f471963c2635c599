/*
 * Concrete binding for a FrameLayout root with four TextViews. mapBindings builds a five-slot
 * array, slots 2, 4, 3 and 1 go to FourTextBinding in that order, and slot 0 is kept as
 * frameLayout. The dirty flag is the only state; executeBindings resets it and binds nothing.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;

import androidx.databinding.DataBindingComponent;

public class PopSelectUnitBinding extends FourTextBinding {

    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Ids map to slots 1 to 4, one each; with slot 0 reserved for the root, mapBindings is
        // asked for five slots.
        sViewsWithIds.put(2131296487, 1);
        sViewsWithIds.put(2131296433, 2);
        sViewsWithIds.put(2131296481, 3);
        sViewsWithIds.put(2131296470, 4);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout frameLayout;

    public long mDirtyFlags = -1;
    public PopSelectUnitBinding(DataBindingComponent bindingComponent, @NonNull View root){
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    // receives the views found once by mapBindings
    private PopSelectUnitBinding(DataBindingComponent bindingComponent, View root, Object[] bindings){
        // For example, the id put at slot 4 in the table becomes the base's second TextView
        // argument, because bindings[4] is listed second.
        super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[1]
        );
        this.frameLayout = (android.widget.FrameLayout) bindings[0];
        this.frameLayout.setTag( null);
        setRootTag( root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps this write from interleaving with hasPendingBindings and executeBindings
        // running on other threads.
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
