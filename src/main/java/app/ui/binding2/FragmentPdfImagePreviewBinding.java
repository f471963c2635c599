/*
 * Binds a PDF image preview screen that has no included layouts. The constructor maps ten slots,
 * passes the typed views to FragmentPdfImagePreViewBinding, clears the binding tags on the four
 * clickable views and calls invalidateAll. setClick stores a listener, sets bit 0 and requests a
 * rebind. executeBindings snapshots and clears the bits and gives that listener to the back
 * button, page count text, share button and root container.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentPdfImagePreviewBinding extends FragmentPdfImagePreViewBinding {

    /**
     * Slots 5 to 9 hold views that only carry an id, while slots 1 to 4 hold the clickable ones.
     */
    @Nullable
    public static final android.util.SparseIntArray VIEWS_WITH_IDS = new android.util.SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(2131296637, 5);
        VIEWS_WITH_IDS.put(2131297725, 6);
        VIEWS_WITH_IDS.put(2131298556, 7);
        VIEWS_WITH_IDS.put(2131297881, 8);
        VIEWS_WITH_IDS.put(2131297269, 9);
    }

    // bit 0: click, bit 1: full rebind
    public long mDirtyFlags = -1L;
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public FragmentPdfImagePreviewBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, VIEWS_WITH_IDS));
    }

    private FragmentPdfImagePreviewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With 0 observed fields there is nothing to watch, so onFieldChange returns false.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
                , (androidx.recyclerview.widget.RecyclerView) bindings[6]
                , (androidx.recyclerview.widget.RecyclerView) bindings[8]
                , (android.widget.TextView) bindings[2]
                , (android.widget.LinearLayout) bindings[7]
        );
        this.backButton.setTag(null);
        this.pageCountText.setTag(null);
        this.shareButton.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rootContainer.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit 0x2 so that the first pass attaches whatever clickListener
        // holds.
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
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 1 selects click, and any other id returns false.
        if (1 == variableId) {
            setClick((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClick(@Nullable android.view.View.OnClickListener Click) {
        this.clickListener = Click;
        synchronized (this) {
            // Example: setClick leaves the flags at 0x1, and executeBindings then sees 0x1 & 0x3
            // != 0 and attaches the listener again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Uses the same lock as setClick, so a bit set during this pass stays for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.clickListener;
        // Only bits 0 and 1 are ever set, so any nonzero snapshot rebinds all four views.
        if ((dirtyFlags & 0x3L) != 0) {

            this.backButton.setOnClickListener(clickListener);
            this.pageCountText.setOnClickListener(clickListener);
            this.shareButton.setOnClickListener(clickListener);
            this.rootContainer.setOnClickListener(clickListener);
        }
    }
}
