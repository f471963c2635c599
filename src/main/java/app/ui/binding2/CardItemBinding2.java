/*
 * Hands the 14 views of a card item layout to CardItemBinding, finding 13 by view id and the root
 * by its binding tag. No variables or observed fields are declared, so the dirty flag only records
 * whether a bind pass is pending, and a pass just clears it.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import io.github.florent37.shapeofview.shapes.RoundRectView;

public class CardItemBinding2 extends CardItemBinding {

    /**
     * Keys are layout view ids and values are slots in the bindings array. Only slots 1 to 13
     * appear here, so mapBindings fills slot 0 from its binding tag.
     */
    public static final SparseIntArray sViewIds;

    static {
        SparseIntArray sViewsWithIds = new SparseIntArray();
        sViewIds = sViewsWithIds;
        sViewsWithIds.put(2131296689, 1);
        sViewsWithIds.put(2131297211, 2);
        sViewsWithIds.put(2131298318, 3);
        sViewsWithIds.put(2131298319, 4);
        sViewsWithIds.put(2131298402, 5);
        sViewsWithIds.put(2131297854, 6);
        sViewsWithIds.put(2131298242, 7);
        sViewsWithIds.put(2131297855, 8);
        sViewsWithIds.put(2131298256, 9);
        sViewsWithIds.put(2131296484, 10);
        sViewsWithIds.put(2131296429, 11);
        sViewsWithIds.put(2131298552, 12);
        sViewsWithIds.put(2131298548, 13);
    }
    /**
     * Starts at -1 so every bit reads dirty until the constructor's invalidateAll replaces it with
     * 0x1.
     */
    public long mDirtyFlags = -1L;

    public CardItemBinding2(DataBindingComponent bindingComponent, View root) {
        // The slot count 14 covers indices 0 to 13, one more than the highest value in sViewIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, sViewIds));
    }

    private CardItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[11]
            , (AppCompatImageView) bindings[10]
            , (CardView) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (AppCompatImageView) bindings[2]
            , (RoundRectView) bindings[6]
            , (RoundRectView) bindings[8]
            , (TextView) bindings[7]
            , (TextView) bindings[9]
            , (TextView) bindings[3]
            , (AppCompatImageView) bindings[4]
            , (TextView) bindings[5]
            , (View) bindings[12]
            , (View) bindings[13]
        );
        // Clears the tag that mapBindings used to place the view, once the super call has stored
        // the views.
        this.contentLayout.setTag(null);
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
        // Returns true for any id without storing anything, because this binding has no variable
        // to hold it.
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to write to views, so the bind pass only marks the binding clean.
            // hasPendingBindings then returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
}
