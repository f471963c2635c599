/*
 * Binds the home tools layout, which includes a title bar layout with its own binding, and routes
 * one click listener to four views. The title bar binding is the one observed field, with id 0.
 * Invalidation, pending checks, the lifecycle owner and each binding pass are passed on to it.
 * setClick records the listener and sets bit 2. executeBindings reapplies the listener when bit 2
 * or the invalidation bit 4 is set, then runs the title bar's pending bindings.
 */
package app.ui.binding2;


import app.ui.ui.binding2.HomeToolsBaseBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

public class HomeToolsBinding extends HomeToolsBaseBinding {

    public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(10);
    public static final SparseIntArray sViewsWithIds;
    public final RelativeLayout rootLayout;
    public long mDirtyFlags = -1L;

    static {
        // The root layout, slot 0, includes the named layout into slot 5. IncludedLayouts is sized
        // 10 to match the bindings array.
        includes.setIncludes(0, new String[]{"vm_home_tools_title"}, new int[]{5}, new int[]{2131493424});
        sViewsWithIds = new SparseIntArray();
        // Slots 6 to 9 come from ids. Slots 1 to 4 are tagged views, whose tags the constructor
        // clears.
        sViewsWithIds.put(2131297417, 6);
        sViewsWithIds.put(2131298449, 7);
        sViewsWithIds.put(2131298061, 8);
        sViewsWithIds.put(2131297725, 9);
    }

    public HomeToolsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includes, sViewsWithIds));
    }

    private HomeToolsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 5 holds the included layout's binding, which mapBindings builds and stores there
        // because of the includes table.
        super(bindingComponent, root, 1, (AppCompatTextView) bindings[3], (ImageView) bindings[4], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[1], (BaseTitleBarBinding) bindings[5], (LinearLayout) bindings[6], (RecyclerView) bindings[9], (RecyclerView) bindings[8], (TextView) bindings[7]);
        this.textView1.setTag(null);
        this.imageView.setTag(null);
        this.textView2.setTag(null);
        this.textView3.setTag(null);

        // Links the title bar binding to this one as its container.
        this.setContainedBinding(this.baseTitleBar);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        View.OnClickListener listener = this.mClickListener;
        // Mask 6 selects bit 2 (new listener) and bit 4 (invalidateAll). Bit 1, set only by title
        // bar changes, leaves the listeners alone: flags of 1 give 1 & 6 = 0.
        if ((dirtyFlags & 6) != 0) {
            this.textView1.setOnClickListener(listener);
            this.imageView.setOnClickListener(listener);
            this.textView2.setOnClickListener(listener);
            this.textView3.setOnClickListener(listener);
        }

        // Runs the title bar's own pending bindings after this one's, so one pass here updates
        // both.
        executeBindingsOn(this.baseTitleBar);
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }

        // Pending work in the title bar counts as pending here too.
        if (baseTitleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }

        // Also invalidates the title bar, so both bindings rebind.
        this.baseTitleBar.invalidateAll();
        this.requestRebind();
    }

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        } else {
            BaseTitleBarBinding titleBar = (BaseTitleBarBinding) object;
            // Only field id 0 of the title bar sets bit 1; other field ids are not claimed.
            if (fieldId == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                }

                return true;
            } else {
                return false;
            }
        }
    }

    public void setClick(View.OnClickListener listener) {
        this.mClickListener = listener;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        baseTitleBar.setLifecycleOwner(lifecycleOwner);
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean handled = true;
        if (1 == variableId) {
            this.setClick((View.OnClickListener) variable);
        } else {
            handled = false;
        }

        return handled;
    }
}
