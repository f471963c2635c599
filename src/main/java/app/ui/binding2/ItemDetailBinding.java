/*
 * Concrete binding for a detail item layout with copy, paste and delete actions. It maps eleven
 * view slots, passes ten views to ClickMenuBinding, and applies one click listener to the top and
 * bottom layouts and the three action text views. Bit 0x1 of mDirtyFlags marks a new listener and
 * 0x2 a full invalidate; executeBindings takes and zeroes the flags under the lock and rebinds
 * when either bit is set.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemDetailBinding extends ClickMenuBinding {

    /**
     * Fills slots 6 to 10 of the mapped array; the slots below 6 are located without an entry
     * here.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131298488, 6);
        sViewsWithIds.put(2131297454, 7);
        sViewsWithIds.put(2131298457, 8);
        sViewsWithIds.put(2131298483, 9);
        sViewsWithIds.put(2131298474, 10);
    }
    /**
     * Starts at -1, but the constructor's invalidateAll sets it to 2, so hasPendingBindings is
     * true until the first executeBindings.
     */
    public long mDirtyFlags = -1L;
    // views
    public final LinearLayout rootLayout;

    public ItemDetailBinding(DataBindingComponent bindingComponent, View root) {
        // Eleven slots, root included. Each slot is cast in the private constructor, so the layout
        // must hold views of those types.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    // Receives the views found in the layout, indexed as in sViewsWithIds
    private ItemDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[7]
                , (RelativeLayout) bindings[3]
                , (RelativeLayout) bindings[4]
                , (TextView) bindings[1]
                , (TextView) bindings[5]
                , (TextView) bindings[8]
                , (TextView) bindings[10]
                , (TextView) bindings[9]
                , (TextView) bindings[2]
                , (TextView) bindings[6]
                );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.topLayout.setTag(null);
        this.bottomLayout.setTag(null);
        this.textCopy.setTag(null);
        this.textPaste.setTag(null);
        this.textDelete.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 2;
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

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is known and it goes through setClick. A value that isn't an
        // OnClickListener fails the cast, and every other id reports false.
        if (1 == variableId) {
            setClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(android.view.View.OnClickListener Click) {
        this.mClick = Click;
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener click = mClick;
        // For example, a fresh binding has flags 2 and setClick raises them to 3. Because 3 & 0x3
        // is non-zero, all five views get the listener, and the flags end at 0.
        if ((dirtyFlags & 0x3L) != 0) {
            this.topLayout.setOnClickListener(click);
            this.bottomLayout.setOnClickListener(click);
            this.textCopy.setOnClickListener(click);
            this.textPaste.setOnClickListener(click);
            this.textDelete.setOnClickListener(click);
        }
    }
}
