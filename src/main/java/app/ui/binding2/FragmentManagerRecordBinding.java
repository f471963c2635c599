/*
 * Binds a record manager panel that has no included layouts. The constructor maps eleven slots,
 * passes the typed views to ListPanelBinding3, clears the binding tags on the seven clickable
 * views and calls invalidateAll. setClick stores one listener, sets bit 0 and requests a rebind.
 * executeBindings then gives that one listener to all seven views, so the listener tells them
 * apart by the view it receives.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elretra.cameratranslator.R;

public class FragmentManagerRecordBinding extends ListPanelBinding3 {

    /**
     * Views with ids but no bound values fill slots 8 to 10, while slots 1 to 7 hold the views
     * that get the listener.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_title, 8);
        sViewsWithIds.put(2131297725, 9);
        sViewsWithIds.put(2131297385, 10);
    }

    // bit 0: click, bit 1: full rebind
    public long mDirtyFlags = -1L;
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public FragmentManagerRecordBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private FragmentManagerRecordBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 0 observed fields, so onFieldChange has nothing to handle and returns false.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.TextView) bindings[2]
                , (android.widget.LinearLayout) bindings[10]
                , (androidx.recyclerview.widget.RecyclerView) bindings[9]
                , (android.widget.TextView) bindings[8]
                , (android.view.View) bindings[7]
                , (android.view.View) bindings[3]
        );
        this.ivBack.setTag(null);
        this.btnSelectAll.setTag(null);
        this.viewAlpha2.setTag(null);
        this.btnDelete.setTag(null);
        this.btnCopy.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.btnMove.setTag(null);
        this.viewAlpha.setTag(null);
        setRootTag(root);
        // The full-rebind bit 0x2 makes the first pass set the listeners even before setClick is
        // called.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // There is no child binding here, so pending work means only this binding's own dirty
        // bits.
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
        // Id 1 selects click here, and any other id returns false.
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
        // Reads and clears the flags under the setters' lock, so a setClick during this pass
        // leaves its bit for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.clickListener;
        // Mask 0x3 covers click and full rebind, the only two bits in use, so any nonzero snapshot
        // updates all seven views.
        if ((dirtyFlags & 0x3L) != 0) {

            this.ivBack.setOnClickListener(clickListener);
            this.btnSelectAll.setOnClickListener(clickListener);
            this.viewAlpha2.setOnClickListener(clickListener);
            this.btnDelete.setOnClickListener(clickListener);
            this.btnCopy.setOnClickListener(clickListener);
            this.btnMove.setOnClickListener(clickListener);
            this.viewAlpha.setOnClickListener(clickListener);
        }
    }
}
