/*
 * Captures a RelativeLayout form screen with fifteen child views and hands them to the base class;
 * it binds no variables. The children include an edit field, several linear layouts, three
 * RecyclerViews and images. mapBindings finds the views through an id-to-slot table while scanning
 * the root. invalidateAll sets the single dirty bit, and executeBindings clears it without
 * touching any view.
 */
package app.ui.main.binding2;


import app.ui.ui.binding2.EditListBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

public class FormBinding2 extends EditListBinding {

    public final RelativeLayout mRoot;
    public long mDirtyFlags = -1L;
    /**
     * Fifteen entries map view ids to slots 1 through 15. Slot 0 is kept for the root, which is
     * why mapBindings is asked for 16 slots.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297406, 1);
        sViewsWithIds.put(2131296760, 2);
        sViewsWithIds.put(2131297919, 3);
        sViewsWithIds.put(2131296427, 4);
        sViewsWithIds.put(2131297425, 5);
        sViewsWithIds.put(2131297401, 6);
        sViewsWithIds.put(2131298268, 7);
        sViewsWithIds.put(2131297878, 8);
        sViewsWithIds.put(2131297115, 9);
        sViewsWithIds.put(2131297436, 10);
        sViewsWithIds.put(2131297884, 11);
        sViewsWithIds.put(2131297821, 12);
        sViewsWithIds.put(2131297886, 13);
        sViewsWithIds.put(2131296643, 14);
        sViewsWithIds.put(2131296700, 15);
    }

    public FormBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }

    private FormBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order, so each cast
        // must match the view at its slot. For example, slot 2 must be an EditText and slots 8, 11
        // and 13 must be RecyclerViews, or a ClassCastException is thrown here.
        super(bindingComponent, root, 0, (TextView) bindings[4], (TextView) bindings[14], (View) bindings[15], (EditText) bindings[2], (ImageView) bindings[9], (LinearLayout) bindings[6], (LinearLayout) bindings[1], (LinearLayout) bindings[5], (LinearLayout) bindings[10], (RelativeLayout) bindings[12], (RecyclerView) bindings[8], (RecyclerView) bindings[11], (RecyclerView) bindings[13], (ImageView) bindings[3], (TextView) bindings[7]);
        this.mRoot = (RelativeLayout) bindings[0];
        this.mRoot.setTag(null);
        this.setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id without storing anything, so callers never see a variable
        // rejected.
        return true;
    }



    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because this binding observes no fields.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole bind pass; hasPendingBindings then reports false
            // until invalidateAll runs again.
            this.mDirtyFlags = 0L;
        }

    }
}
