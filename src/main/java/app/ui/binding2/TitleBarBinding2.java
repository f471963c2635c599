/*
 * Binds a RelativeLayout-rooted title bar with two image views and two text views. A five-slot
 * array from mapBindings feeds BaseTitleBarBinding, and slot 0 is kept as rootLayout. Construction
 * clears the root's tag, attaches this binding to root and requests a rebind. With no variables,
 * that rebind only resets mDirtyFlags to 0.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elretra.cameratranslator.R;

import androidx.databinding.DataBindingComponent;

public class TitleBarBinding2 extends BaseTitleBarBinding {

    /**
     * R.id.tv_title is used symbolically for slot 2, while the other three ids are literal
     * numbers. All four must stay in step with the ids in the inflated tree, or mapBindings leaves
     * their slots null.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131297212, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(2131298363, 3);
        sViewsWithIds.put(2131297258, 4);
    }

    public long mDirtyFlags = -1L;
    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    public TitleBarBinding2(@Nullable DataBindingComponent bindings, @NonNull View root) {
        this(bindings, root, mapBindings(bindings, root, 5, null, sViewsWithIds));
    }

    private TitleBarBinding2(DataBindingComponent bindings, View root, Object[] bindingComponents) {
        // Both image views (slots 1 and 4) are passed first, then both text views (slots 3 and 2).
        super(bindings, root, 0, (androidx.appcompat.widget.AppCompatImageView) bindingComponents[1], (androidx.appcompat.widget.AppCompatImageView) bindingComponents[4], (androidx.appcompat.widget.AppCompatTextView) bindingComponents[3], (androidx.appcompat.widget.AppCompatTextView) bindingComponents[2]);
        this.rootLayout = (android.widget.RelativeLayout) bindingComponents[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
