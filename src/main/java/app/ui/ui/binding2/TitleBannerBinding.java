/*
 * Binds a title-bar layout. The public constructor maps its tagged views into a three-slot array
 * once, and the private one keeps slot 0 as a RoundRectView and passes slots 2 and 1 to
 * BindingBase. mDirtyFlags, guarded by the binding's own lock, tracks rebinding: invalidateAll
 * sets it and asks for a rebind, executeBindings clears it, and hasPendingBindings reports whether
 * it is nonzero.
 */
package app.ui.ui.binding2;


import app.ui.binding2.BindingBase;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elretra.cameratranslator.R;

import io.github.florent37.shapeofview.shapes.RoundRectView;

/**
 * 标题栏布局
 */
public class TitleBannerBinding extends BindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Gives each view id its slot: tv_title fills slot 1 and img_add fills slot 2 of the
     * three-entry array from mapBindings.
     */
    public static final SparseIntArray sViewIds;

    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.tv_title, 1);
        sViewIds.put(R.id.img_add, 2);
    }
    
    public final RoundRectView titleBanner;

    /**
     * Starts at -1, so the binding reports pending work even before invalidateAll runs; any
     * nonzero value counts as dirty.
     */
    public long mDirtyFlags = -1L;

    public TitleBannerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewIds));
    }

    // The views are mapped once and handed on to the super constructor
    private TitleBannerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, ((AppCompatTextView)bindings[2]), ((AppCompatTextView)bindings[1]));
        this.titleBanner = ((RoundRectView)bindings[0]);
        // Clearing the tag removes the binding marker that mapBindings used to find this view.
        this.titleBanner.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1L;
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
        // Returns true for every variable id without storing the value.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public void executeBindings() {
        // Setting the flags to 0 here makes hasPendingBindings return false until the next
        // invalidateAll sets them to 1 again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
