/*
 * Binding for a title bar with back, setting and title text views plus an arrow view, and no
 * variables. The public constructor maps five slots by id, and the private one hands slots 4, 3, 1
 * and 2 to FooterBinding in that order and tags the root. invalidateAll queues a first pass, and
 * executeBindings just clears the dirty flag.
 */
package app.ui.main.databinding;


import app.ui.binding2.FooterBinding;
import android.view.View;

public class TitleBarBindingImpl extends FooterBinding {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // All four ids, tv_title included, are read from the app's own R class and fixed to slots
        // 1 to 4; slot 0 is the root FrameLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        // This slot's id comes from the com.hd.rectificationlib R class. The other ids come from
        // com.elretra.cameratranslator.R.
        sViewsWithIds.put(com.elretra.cameratranslator.R.id.tv_title, 1);
        sViewsWithIds.put(com.elretra.cameratranslator.R.id.title_arrow, 2);
        sViewsWithIds.put(com.elretra.cameratranslator.R.id.setting_, 3);
        sViewsWithIds.put(com.elretra.cameratranslator.R.id.back_, 4);
    }
    public long mDirtyFlags = -1L;
    public final android.widget.FrameLayout mboundView0;

    public TitleBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private TitleBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's order, not slot order: back from slot 4, setting from
        // 3, title from 1, then the arrow from 2 as a plain View.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[2]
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
    public boolean setVariable(int variableId, Object variable)  {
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
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
