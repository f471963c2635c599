/*
 * Binds one photo grid item. A static id table maps eight child views to slots 1 to 8, mapBindings
 * fills a nine-slot array from the root, and the constructor passes those views to
 * AlbumItemBindingBase. No variables or expressions are bound, so the dirty flags only record that
 * a rebind is pending until executeBindings clears them.
 */
package album.ui.data.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.elretra.album.R;

public class PhotoItemBinding extends AlbumItemBindingBase  {
    
    /**
     * Slot 0 is left for the root layout. Any added id must keep its slot below the array size of
     * nine that is passed to mapBindings.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_image, 1);
        sViewsWithIds.put(R.id.view_cover, 2);
        sViewsWithIds.put(R.id.btn_check, 3);
        sViewsWithIds.put(R.id.tv_check, 4);
        sViewsWithIds.put(R.id.iv_play, 5);
        sViewsWithIds.put(R.id.rl_bottom, 6);
        sViewsWithIds.put(R.id.tv_time, 7);
        sViewsWithIds.put(R.id.tv_format, 8);
    }
    // views
    public final ConstraintLayout rootLayout;

    public PhotoItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private PhotoItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed by slot number, not in table order: the check frame is slot 3 yet comes
        // first.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[3]
            , (com.elretra.frame.views.SquareImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks a full rebind as pending, so hasPendingBindings stays true until executeBindings
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-bits-set initial value with the single flag 0x1.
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
        // Any variable id is reported as set, although nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no field change ever triggers a rebind, since no local fields are
        // observed.
        return false;
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
