/*
 * Concrete binding for a card layout with a description and a title but no binding variables. The
 * public constructor maps the inflated tree into a three-slot array, and the private one hands the
 * two text views to AbstractTextBinding and tags the root. invalidateAll then queues a first pass.
 * executeBindings only clears the dirty flag because no view in the layout depends on a variable.
 */
package app.ui.main.databinding;


import app.ui.binding2.AbstractTextBinding;
import android.view.View;

public class CardTextBindingImpl extends AbstractTextBinding {

    /**
     * Maps each layout id to its slot in the array filled by mapBindings: card_desc goes to slot 1
     * and card_title to slot 2, with the root CardView in slot 0.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.elretra.cameratranslator.R.id.card_desc, 1);
        sViewsWithIds.put(com.elretra.cameratranslator.R.id.card_title, 2);
    }
    public long mDirtyFlags = -1L;
    public final androidx.cardview.widget.CardView mboundView0;

    public CardTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private CardTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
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
