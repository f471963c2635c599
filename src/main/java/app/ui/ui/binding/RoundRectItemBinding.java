/*
 * Binds an item whose root is a RoundRectView holding a FrameLayout, three images and two texts,
 * all passed to FrameImageBinding2. It has no variables or listeners. The constructor's
 * invalidateAll therefore leads to one executeBindings pass that only clears the flag.
 */
package app.ui.ui.binding;


import app.ui.main.binding2.FrameImageBinding2;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import io.github.florent37.shapeofview.shapes.RoundRectView;

public class RoundRectItemBinding extends FrameImageBinding2 {

    public static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 6 come from these ids; slot 0, the RoundRectView root, is found by its tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296797, 1);
        sViewsWithIds.put(2131297211, 2);
        sViewsWithIds.put(2131298330, 3);
        sViewsWithIds.put(2131298232, 4);
        sViewsWithIds.put(2131297188, 5);
        sViewsWithIds.put(2131297149, 6);
    }

    public long mDirtyFlags = -1L;
    public final RoundRectView roundRectView;

    public RoundRectItemBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // 7 slots: the root plus the six listed ids.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(
                     dataBindingComponent, view, 7, null, sViewsWithIds));
    }

    private RoundRectItemBinding(@Nullable DataBindingComponent dataBindingComponent,
                                 @NonNull View view,
                                 @NonNull Object[] bindings) {
        // Slot 1 is cast to FrameLayout, slots 6, 5 and 2 to images, and slots 4 and 3 to texts,
        // in the order the superclass constructor expects.
        super(dataBindingComponent, view, 0,
                (FrameLayout) bindings[1],

                (AppCompatImageView) bindings[6],
                (AppCompatImageView) bindings[5],
                (AppCompatImageView) bindings[2],
                (AppCompatTextView) bindings[4],
                (AppCompatTextView) bindings[3]);
        // The root is kept in this class, and its tag is cleared after mapping.
        this.roundRectView = (RoundRectView) bindings[0];
        this.roundRectView.setTag(null);
        this.setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports true for any id without storing it.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole pass, since there are no bound values to push.
            mDirtyFlags = 0;
        }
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
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

}
