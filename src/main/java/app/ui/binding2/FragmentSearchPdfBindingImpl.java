/*
 * Completes FragmentSearchPdfBinding for a search page. mapBindings fills six slots: the root 0
 * and the title text 1 by tag, and slots 2 to 5 by id. The constructor hands slots 1 to 5 to the
 * base. The only variable is a click listener, accepted under id 2, stored by setClick and
 * attached to the title text on the next pass.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.elretra.cameratranslator.R;

/**
 * The binding of fragment_search_pdf, written in the data-binding compiler's form: the back text
 * (binding_1) takes the click listener; the search box, top bar, no-file view and list are found by id.
 */
public class FragmentSearchPdfBindingImpl extends FragmentSearchPdfBinding {

    /**
     * Ids map to slots 2 to 5. Slots 0 and 1 are tagged views, so mapBindings is asked for six
     * slots.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_search_pdf, 2);
        sViewsWithIds.put(R.id.ll_top_search_pdf, 3);
        sViewsWithIds.put(R.id.ll_no_file_search_pdf, 4);
        sViewsWithIds.put(R.id.recycler_view_search_pdf, 5);
    }

    public final LinearLayout mRoot;
    /**
     * All bits are set until invalidateAll replaces them with 2; bit 1 marks a new listener.
     */
    public long mDirtyFlags = -1L;

    public FragmentSearchPdfBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private FragmentSearchPdfBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1], (EditText) bindings[2],
                (LinearLayout) bindings[3], (LinearLayout) bindings[4], (RecyclerView) bindings[5]);
        // Only the tagged title text and the root have their binding tags cleared.
        this.textTitle.setTag(null);
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 2 is the click listener, the same id that setClick notifies.
        if (2 == variableId) {
            setClick((View.OnClickListener) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setClick(@Nullable View.OnClickListener click) {
        this.mClick = click;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Mask 3 covers a new listener (1) and an invalidate (2). With mClick null, the title
        // text's listener is removed.
        if ((dirtyFlags & 3L) != 0) {
            this.textTitle.setOnClickListener(this.mClick);
        }
    }
}
