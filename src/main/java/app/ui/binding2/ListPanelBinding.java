/*
 * Binds a list panel layout into DialogPdfAdjustSizeBinding. The constructor maps five slots: the
 * tagged root LinearLayout and four children located by id, namely a RecyclerView, two text views
 * and an image view. No variables exist, and mDirtyFlags only tracks whether a binding pass is
 * pending.
 */
package app.ui.binding2;


import app.ui.main.databinding.DialogPdfAdjustSizeBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

public class ListPanelBinding extends DialogPdfAdjustSizeBinding {

    public long mDirtyFlags = -1L;

    /**
     * Maps four child ids to slots 1 to 4; the RecyclerView's id goes to slot 1.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(2131297887, 1);
        sViewsWithIds.put(2131296472, 2);
        sViewsWithIds.put(2131297045, 3);
        sViewsWithIds.put(2131296526, 4);
    }

    @NonNull
    public final LinearLayout rootLayout;

    public ListPanelBinding(@NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ListPanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from argument order: the two texts come from slots 2 and 4, the image
        // from 3 and the list from 1.
        super(bindingComponent, root, 0, (TextView) bindings[2], (TextView) bindings[4], (AppCompatImageView) bindings[3], (RecyclerView) bindings[1]);

        this.rootLayout = (LinearLayout) bindings[0];
        // The root is the one tagged view here, so its tag is cleared once it is stored.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Ensures a pending pass from the start, so hasPendingBindings is true until
        // executeBindings runs.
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
        // No variable ids are defined; the value is ignored and true is returned.
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing to apply, so the pass only clears the pending flag.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
