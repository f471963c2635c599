/*
 * Concrete binding whose layout is a single TextView. The constructor finds it with mapBindings,
 * passes it to OcrTypeBinding, clears its tag and marks the binding dirty. With no variables or
 * observable fields, executeBindings only resets mDirtyFlags.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;

import androidx.databinding.DataBindingComponent;

public class ItemRecordTypeBinding extends OcrTypeBinding{

    public long mDirtyFlags = -1;
    public ItemRecordTypeBinding(DataBindingComponent bindingComponent, @NonNull View root){
        // With a one-slot array and no id table, slot 0 is the root itself, cast directly to
        // TextView.
        super(bindingComponent, root, 0
        , (android.widget.TextView) mapBindings(bindingComponent, root, 1, null, null)[0]
        );
        this.textView.setTag( null);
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
