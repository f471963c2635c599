/*
 * Binding for a dialog layout that wraps a RecyclerView in a FrameLayout and has no variables. The
 * constructor maps two slots, passes the list to RecyclerBindingBase, clears the tag of slot 0's
 * FrameLayout and lets setRootTag attach the binding to root, then invalidates. executeBindings
 * just resets the dirty flag because no view depends on data.
 */
package app.ui.main.databinding;


import app.ui.binding2.RecyclerBindingBase;
import android.view.View;

public class DialogAlbumTransNewBinding extends RecyclerBindingBase {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // rv_view is found by id and lands in slot 1; slot 0 holds the root FrameLayout.
        sViewsWithIds.put(com.elretra.cameratranslator.R.id.rv_view, 1);
    }
    public long mDirtyFlags = -1L;
    public final android.widget.FrameLayout mboundView0;

    public DialogAlbumTransNewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private DialogAlbumTransNewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
