/*
 * Concrete binding for a card item layout. It passes the text and image views, a rounded frame and
 * a top layout to ClickableBinding, and applies one click listener variable to the text and image.
 * setClick and invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings zeroes
 * the flags under the lock and reattaches the listener when any bit was set.
 */
package app.ui.binding2;


import app.ui.main.binding2.ClickableBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.github.florent37.shapeofview.shapes.RoundRectView;

import com.elretra.cameratranslator.R;

public class ItemCardBinding extends ClickableBinding {

    /**
     * Supplies slots 3 and 4 of the mapped view array; slots 1 and 2, and the root at 0, are found
     * without an entry here.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297852, 3);
        sViewsWithIds.put(R.id.top, 4);
    }
    public long mDirtyFlags = -1L;
    // views
    public final LinearLayout rootLayout;

    public ItemCardBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root plus the four views the parent takes.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    // Receives the views found in the layout, indexed as in sViewsWithIds
    private ItemCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (ImageView) bindings[2]
                , (RoundRectView) bindings[3]
                , (RelativeLayout) bindings[4]
                );
        this.textView.setTag(null);
        this.imageView.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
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
        // Id 1 is the only variable. Its value is cast to OnClickListener, so any other type
        // throws ClassCastException; every other id returns false.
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
        this.clickListener = Click;
        // The bit is set under the lock, so a concurrent executeBindings either sees it in its
        // snapshot or leaves it for the next pass.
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
        android.view.View.OnClickListener click = clickListener;
        if ((dirtyFlags & 0x3L) != 0) {
            this.textView.setOnClickListener(click);
            this.imageView.setOnClickListener(click);
        }
    }
}
