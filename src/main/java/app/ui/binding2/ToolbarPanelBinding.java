/*
 * Concrete data-binding class for a toolbar panel whose one variable is a click listener applied
 * to the back button and the language layout. setClick, or setVariable with id 1, stores the
 * listener, marks bit 0 dirty and requests a rebind. executeBindings then takes and clears the
 * flags under the lock and, if either bit is set, attaches the listener to both views.
 * invalidateAll sets bit 1, so the first pass applies the current listener even when none was set.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ToolbarPanelBinding extends ClickableBinding2 {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Indices 1 and 2 are absent here because those views are found by their tags, which the
        // constructor then clears.
        sViewsWithIds.put(2131297464, 3);
        sViewsWithIds.put(2131298297, 4);
        sViewsWithIds.put(2131296678, 5);
    }
    // bit 0: click listener changed, bit 1: full rebind requested
    public long mDirtyFlags = -1L;
    public final LinearLayout mboundView0;

    public ToolbarPanelBinding(DataBindingComponent bindingComponent, View root) {
        // 6 is the array size: the root, two tagged views and the three ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    // the mapped views must exist before the superclass constructor runs
    private ToolbarPanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[1]
            , (FrameLayout) bindings[5]
            , (LinearLayout) bindings[2]
            , (RelativeLayout) bindings[3]
            , (AppCompatTextView) bindings[4]
            );
        this.btnBack.setTag(null);
        this.llLang.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        switch (variableId) {
            // 1 is the id this binding uses for the click variable, matching
            // notifyPropertyChanged(1) in setClick.
            case 1 :
                setClick((View.OnClickListener) variable);
                break;
            default:
                // Unknown ids return false, so the caller knows the variable was not taken.
                return false;
            }
        return true;
    }

    @Override
    public void setClick(@Nullable View.OnClickListener Click) {
        this.click = Click;
        synchronized(this) {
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
        synchronized(this) {
            // Copying and clearing under the lock means a setClick arriving during the pass sets a
            // fresh bit and requests another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener Click = click;
        // Example: after setClick alone, dirtyFlags is 0x1 and 0x1 & 0x3 is nonzero, so both views
        // get the listener; a null listener is passed through as is.
        if ((dirtyFlags & 0x3L) != 0) {
            this.btnBack.setOnClickListener(Click);
            this.llLang.setOnClickListener(Click);
        }
    }

}
