/*
 * Hands one click listener to the back, manage and search buttons. Setting the listener or
 * invalidating marks a dirty bit and requests a rebind; executeBindings then takes the flags under
 * the lock and applies the listener to all three buttons if either bit is set.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.core.main.databinding.FragmentFolderBinding;
import com.elretra.cameratranslator.BR;
import com.elretra.cameratranslator.R;

/** fragment_folder's binding (the mapper's case names it): the click variable on the three buttons. */
public class ButtonBarBinding3 extends FragmentFolderBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 4 and 5 are looked up by id; slots 1 to 3 are found by their binding tags, and
        // slot 0 is the root.
        sViewsWithIds.put(R.id.recycler_view, 4);
        sViewsWithIds.put(R.id.tv_name, 5);
    }

    public final LinearLayout rootLayout;
    public long mDirtyFlags = -1L;

    public ButtonBarBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ButtonBarBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[3],
                (RecyclerView) bindings[4], (TextView) bindings[5]);
        this.btnBack.setTag(null);
        this.btnManage.setTag(null);
        this.btnSearch.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 means a full rebind; it replaces any earlier flags, including the initial -1.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.click == variableId) {
            setClick((View.OnClickListener) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setClick(View.OnClickListener click) {
        this.mClick = click;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.click);
        // notifyPropertyChanged informs observers of this binding; requestRebind schedules
        // executeBindings to apply the listener.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener click = mClick;
        // Example: right after construction flags are 0x2; setClick makes them 0x3;
        // executeBindings reads 0x3, clears to 0 and sets the listener, even a null one, on all
        // three buttons.
        if ((dirtyFlags & 0x3L) != 0) {
            btnBack.setOnClickListener(click);
            btnManage.setOnClickListener(click);
            btnSearch.setOnClickListener(click);
        }
    }
}
