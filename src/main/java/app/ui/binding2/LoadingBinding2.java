/*
 * Binds a loading layout made of a root FrameLayout and one ProgressBar that is passed to
 * ExportProgressBinding. There are no variables, so the dirty flag only marks a pending pass, set
 * by invalidateAll and cleared by executeBindings.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class LoadingBinding2 extends ExportProgressBinding {

    public long mDirtyFlags = -1L;

    /**
     * The single entry places the progress bar, located by id, in slot 1.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(2131297688, 1);
    }

    @NonNull
    public final FrameLayout rootFrame;

    public LoadingBinding2(@NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Two slots: the tagged root in slot 0 and the progress bar in slot 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private LoadingBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ProgressBar) bindings[1]);

        this.rootFrame = (FrameLayout) bindings[0];
        // Only the root was matched by tag, so only its tag is cleared.
        this.rootFrame.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 so the first frame runs a binding pass.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts nothing; the value is dropped and true is returned for any id.
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // A pass has no views to update and only resets the flag.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
