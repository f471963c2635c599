/*
 * Binds a note-editing layout and attaches one click listener to two of its views, imageView and
 * textSecond. setClick, invalidateAll and executeBindings share mDirtyFlags: setClick sets bit 0x1
 * and invalidateAll sets 0x2. executeBindings clears both bits and applies the listener when
 * either was set.
 */
package app.ui.ui.binding;


import app.ui.main.binding2.EditNoteBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentTransResultEditBinding extends EditNoteBinding {

    /**
     * Slots 3 to 8 come from these view ids; slots 0 to 2 are found by their tags.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297995, 3);
        sViewsWithIds.put(2131297462, 4);
        sViewsWithIds.put(2131297553, 5);
        sViewsWithIds.put(2131297604, 6);
        sViewsWithIds.put(2131296747, 7);
        sViewsWithIds.put(2131298000, 8);
    }

    public long mDirtyFlags = -1L;
    public final RelativeLayout rootLayout;

    public FragmentTransResultEditBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // 9 slots: the root, two tagged views and six listed ids.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(
                     dataBindingComponent, view, 9, null, sViewsWithIds));
    }

    private FragmentTransResultEditBinding(@Nullable DataBindingComponent dataBindingComponent,
                                           @NonNull View view,
                                           @NonNull Object[] bindings) {
        // Slots 1 and 2 are the tag-mapped views. Slots 3 to 8 take no part in binding and are
        // only exposed as fields.
        super(dataBindingComponent, view, 0,
                (EditText) bindings[7],
                (ImageView) bindings[1],

                (LinearLayout) bindings[4],
                (TextView) bindings[5],
                (NestedScrollView) bindings[6],
                (TextView) bindings[2],
                (Space) bindings[3],
                (View) bindings[8]);
        // The tags on the tag-mapped views are cleared once they have been mapped.
        this.imageView.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textSecond.setTag(null);
        this.setRootTag(view);
        invalidateAll();
    }

    @Override
    public void setClick(@Nullable View.OnClickListener mClickListener) {
        // Bit 0x1 makes the next executeBindings attach this listener again.
        this.mClickListener = mClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 1 is routed to setClick; other ids return false and change nothing.
        if (1 == variableId) {
            setClick((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are copied and cleared under one lock, so a concurrent setClick is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener click = mClickListener;
        // Example: a setClick after the first pass leaves the flags at 0x1, and 0x1 & 0x3 = 1, so
        // both views get the new listener.
        if ((dirtyFlags & 0x3L) != 0) {
            this.imageView.setOnClickListener(click);
            this.textSecond.setOnClickListener(click);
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
            // Overwrites the flags with 0x2 rather than adding to them.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

}
