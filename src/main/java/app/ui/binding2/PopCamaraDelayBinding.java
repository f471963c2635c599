/*
 * Concrete binding for a FrameLayout root holding three TextViews. mapBindings fills a four-slot
 * array from the id table, and the private constructor passes slots 2, 3 and 1 to
 * ThreeTextBinding2 in that order and keeps slot 0 as the root. invalidateAll then schedules the
 * first rebind. No data is bound, so rebinding only clears mDirtyFlags.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;

import androidx.databinding.DataBindingComponent;

public class PopCamaraDelayBinding extends ThreeTextBinding2 {

    /**
     * Each id gets its own slot from 1 to 3; slot 0 is left for the root, which is why the array
     * size is four.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(2131296448, 1);
        sViewsWithIds.put(2131296446, 2);
        sViewsWithIds.put(2131296447, 3);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout frameLayout;

    public long mDirtyFlags = -1;
    public PopCamaraDelayBinding(DataBindingComponent bindingComponent, @NonNull View root){
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    // receives the views found once by mapBindings
    private PopCamaraDelayBinding(DataBindingComponent bindingComponent, View root, Object[] bindings){
        // The order sent to the base constructor is 2, 3, 1, so the base's first TextView
        // parameter receives the view whose id maps to slot 2.
        super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[2]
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
