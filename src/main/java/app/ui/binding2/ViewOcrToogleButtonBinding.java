/*
 * Concrete binding for a layout with several root views, passed in as an array. mapBindings scans
 * all roots into an eight-slot array, and the private constructor passes every slot to
 * ShadowCardBinding, with roots[0] as the binding's root. It then clears the tags on four of the
 * found views and tags the roots. No data is bound, so executeBindings only resets mDirtyFlags.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;

import androidx.databinding.DataBindingComponent;

public class ViewOcrToogleButtonBinding extends ShadowCardBinding {

    /**
     * The table fills only slots 4 to 7; slots 0 to 3 are not listed here and are located by
     * mapBindings without this table.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(2131296468, 4);
        sViewsWithIds.put(2131296457, 5);
        sViewsWithIds.put(2131297262, 6);
        sViewsWithIds.put(2131298371, 7);
    }

    public long mDirtyFlags = -1;
    public ViewOcrToogleButtonBinding(DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 8, null, sViewsWithIds));
    }

    // receives the views found once by mapBindings
    private ViewOcrToogleButtonBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // roots[0] becomes the binding's root, while all eight slots go to the base constructor;
        // slots 0 and 1 are both ShadowLayout views.
        super(bindingComponent, roots[0], 0
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[4]
        , (android.widget.LinearLayout) bindings[3]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.LinearLayout) bindings[2]
        , (com.lihang.ShadowLayout) bindings[0]
        , (com.lihang.ShadowLayout) bindings[1]
        );
        this.linearLayout.setTag( null);
        this.llStart.setTag( null);
        this.shadowLayout.setTag( null);
        this.shadowEnd.setTag( null);
        // The array form of setRootTag tags every root, not just the first.
        setRootTag( roots);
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
