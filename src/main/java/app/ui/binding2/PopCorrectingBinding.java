/*
 * Binds a small layout made of a root RelativeLayout and one text view, looked up once into slots
 * 0 and 1, with the text view handed to TextLayoutBinding. No variable drives any view, so the
 * dirty flag only tracks whether a pass is pending. invalidateAll sets the flag to 1, and
 * executeBindings clears it.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

public class PopCorrectingBinding extends TextLayoutBinding {

    public static final SparseIntArray sViewsWithIds;

    public final RelativeLayout mRoot;

    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131298291, 1);
    }

    public PopCorrectingBinding(DataBindingComponent bindingComponent, View root) {
        // There are 2 slots: the root and the one id in sViewsWithIds. The null means no included
        // layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2,
                null, sViewsWithIds));
    }

    // receives the views mapped once by the public constructor
    private PopCorrectingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (AppCompatTextView) bindings[1]);
        this.mRoot = (RelativeLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        // Leaves a pass pending until executeBindings resets the flag to 0.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
