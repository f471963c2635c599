/*
 * Binds a preview item layout whose four tagged buttons share one click listener, next to two
 * RecyclerViews, a text view and other views looked up by id. The constructor fills a nine-slot
 * array, with slot 0 for the root, slots 1 to 4 for tagged views and slots 5 to 8 from
 * sViewsWithIds, and gives them to the parent in a fixed order. setClick stores the listener and
 * sets bit 0x1, invalidateAll sets 0x2, and executeBindings puts the listener on the four buttons
 * when either bit is set.
 */
package app.ui.main.binding;


import app.ui.main.binding2.ItemPreviewBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.elretra.cameratranslator.R;

public class ItemPreviewBindingImpl extends ItemPreviewBinding {

    /**
     * Maps ids that carry no binding tag to the slot, 5 to 8, that mapBindings fills for each.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_area_select, 5);
        sViewsWithIds.put(R.id.tv_default, 6);
        sViewsWithIds.put(R.id.rv_poi, 7);
        sViewsWithIds.put(R.id.tv_select_img, 8);
    }

    /**
     * Bit 0x1 marks a new listener and bit 0x2 a full rebind; the constructor's invalidateAll
     * turns the starting -1 into 0x2.
     */
    public long mDirtyFlags = -1L;
    public final LinearLayout rootLayout;

    public ItemPreviewBindingImpl(DataBindingComponent bindingComponent,
                                  View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private ItemPreviewBindingImpl(DataBindingComponent bindingComponent,
                                   View root,
                                   Object[] bindings) {
        // The parent receives slots in the order 3, 4, 2, 1, 5, 8, 7, 6; that order decides which
        // parent field gets which view.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[3], (ImageView) bindings[4], (LinearLayout) bindings[2]
                , (LinearLayout) bindings[1], (LinearLayout) bindings[5], (RecyclerView) bindings[8]
                , (RecyclerView) bindings[7], (AppCompatTextView) bindings[6]);
        // Only the four tagged buttons and the root lose their binding tag; the id-mapped views
        // never had one.
        this.btnMultiSelect.setTag(null);
        this.btnNewFolder.setTag(null);
        this.btnOcrType.setTag(null);
        this.btnSort.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            // Only variable id 1 is handled, and its value must be a View.OnClickListener or the
            // cast throws.
            setClick((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClick(View.OnClickListener Click) {
        this.mClickListener = Click;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are read and zeroed together under the lock, so a setClick that arrives
            // during this pass is picked up by the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener Click = this.mClickListener;

        // Either bit 0x1 or bit 0x2 puts the single listener, which may be null, on all four
        // buttons.
        if ((dirtyFlags & 0x3L) != 0) {

            this.btnMultiSelect.setOnClickListener(Click);
            this.btnNewFolder.setOnClickListener(Click);
            this.btnOcrType.setOnClickListener(Click);
            this.btnSort.setOnClickListener(Click);
        }
    }
}
