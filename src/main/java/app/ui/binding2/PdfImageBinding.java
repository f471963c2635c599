/*
 * Concrete data binding for an item layout holding an image, a WaterMarkView, five SignView slots,
 * image views, a button and layout groups. It maps the inflated views once, hands thirteen of them
 * to PdfImageItemBinding and keeps the root LinearLayout itself. The layout has no variables, so
 * setVariable stores nothing, onFieldChange never asks for a rebind, and executeBindings only
 * clears the dirty flag that invalidateAll sets.
 */
package app.ui.binding2;


import app.ui.main.binding2.PdfImageItemBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elretra.cameratranslator.R;

public class PdfImageBinding extends PdfImageItemBinding  {

    /**
     * Keys are view ids and values are slots in the array mapBindings returns. Slot 0 is not
     * listed, so it is filled from a view tag rather than by id.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;
    // view ids mapped to their binding indexes
    static {
            VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(2131298578, 1);
        VIEWS_WITH_IDS.put(R.id.image, 2);
        VIEWS_WITH_IDS.put(2131297975, 3);
        VIEWS_WITH_IDS.put(2131297976, 4);
        VIEWS_WITH_IDS.put(2131297977, 5);
        VIEWS_WITH_IDS.put(2131297978, 6);
        VIEWS_WITH_IDS.put(2131297979, 7);
        VIEWS_WITH_IDS.put(2131297516, 8);
        VIEWS_WITH_IDS.put(2131298571, 9);
        VIEWS_WITH_IDS.put(2131296522, 10);
        VIEWS_WITH_IDS.put(2131298570, 11);
        VIEWS_WITH_IDS.put(2131298590, 12);
        VIEWS_WITH_IDS.put(2131296523, 13);
    }
    // views
    public final LinearLayout mboundView0;

    public PdfImageBinding(DataBindingComponent bindingComponent, View root) {
        // The 14 is the array size, slots 0 to 13, which matches the highest index in
        // VIEWS_WITH_IDS.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, VIEWS_WITH_IDS));
    }

    private PdfImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast picks a slot for one super parameter. For example, slot 2 (R.id.image) becomes
        // the AppCompatImageView, and slots 3 to 7 become the five SignViews. A slot holding a
        // view of another type throws ClassCastException when the binding is built.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[10], (androidx.appcompat.widget.AppCompatImageButton) bindings[13], (androidx.appcompat.widget.AppCompatImageView) bindings[2], (com.elretra.cameratranslator.ui.view.WaterMarkView) bindings[8], (com.elretra.cameratranslator.ui.view.sign.SignView) bindings[3], (com.elretra.cameratranslator.ui.view.sign.SignView) bindings[4], (com.elretra.cameratranslator.ui.view.sign.SignView) bindings[5], (com.elretra.cameratranslator.ui.view.sign.SignView) bindings[6], (com.elretra.cameratranslator.ui.view.sign.SignView) bindings[7], (androidx.appcompat.widget.AppCompatImageView) bindings[11], (androidx.constraintlayout.widget.ConstraintLayout) bindings[9], (androidx.constraintlayout.widget.ConstraintLayout) bindings[1], (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag after mapping. setRootTag then links this binding to the root
        // view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 1 marks the binding dirty, so hasPendingBindings reports true until
                // executeBindings resets the flag to 0.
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
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
