/*
 * Concrete binding for a LinearLayout root with one ImageView and one TextView. The public
 * constructor runs mapBindings once over the root, and the private one passes the found views to
 * ImageTextBindingBase2. mDirtyFlags records whether a rebind is pending. Nothing is bound from
 * data, so executeBindings only clears the flag.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;

import androidx.databinding.DataBindingComponent;

public class ImageTextBinding4 extends ImageTextBindingBase2 {

    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(2131298399, 1);
        sViewsWithIds.put(2131297165, 2);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout linearLayout;

    public long mDirtyFlags = -1;
    public ImageTextBinding4(DataBindingComponent bindingComponent, @NonNull View root){
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    // receives the views found once by mapBindings
    private ImageTextBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings){
        // Slot 2 goes first as the ImageView and slot 1 second as the TextView, so the id placed
        // at slot 2 in sViewsWithIds has to be the image.
        super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
        this.linearLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag after mapBindings has used it to find the view.
        this.linearLayout.setTag( null);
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
