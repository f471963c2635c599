/*
 * Binds a card layout with a CardView root, four images, four linear layouts, two spacers and four
 * text views, and passes them all to CardInfoBinding2. It has no variables or listeners, so its
 * dirty flag only records whether the executeBindings pass has run. The constructor maps the
 * views, clears the root tag and calls invalidateAll. That call requests one rebind, which just
 * clears the flag.
 */
package app.ui.ui.binding;


import app.ui.main.binding2.CardInfoBinding2;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CardListLayoutBinding extends CardInfoBinding2 {

    /**
     * Each key is a view id and each value is the bindings-array slot that mapBindings fills for
     * it. Slot 0 is absent, so mapBindings finds the root through its tag instead.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296582, 1);
        sViewsWithIds.put(2131297996, 2);
        sViewsWithIds.put(2131297358, 3);
        sViewsWithIds.put(2131297145, 4);
        sViewsWithIds.put(2131298156, 5);
        sViewsWithIds.put(2131297359, 6);
        sViewsWithIds.put(2131297146, 7);
        sViewsWithIds.put(2131298157, 8);
        sViewsWithIds.put(2131297360, 9);
        sViewsWithIds.put(2131297147, 10);
        sViewsWithIds.put(2131298158, 11);
        sViewsWithIds.put(2131297361, 12);
        sViewsWithIds.put(2131297148, 13);
        sViewsWithIds.put(2131298159, 14);
        sViewsWithIds.put(2131297997, 15);
    }

    public long mDirtyFlags = -1L;

    public CardListLayoutBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // 16 slots in total: the 15 listed ids plus slot 0 for the root.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(
                     dataBindingComponent, view, 16, null, sViewsWithIds));
    }

    private CardListLayoutBinding(@Nullable DataBindingComponent dataBindingComponent,
                                  @NonNull View view,
                                  @NonNull Object[] bindings) {
        super(dataBindingComponent, view, 0,
                (LinearLayout) bindings[1],
                (CardView) bindings[0],

                (ImageView) bindings[4],
                (ImageView) bindings[7],
                (ImageView) bindings[10],
                (ImageView) bindings[13],

                (LinearLayout) bindings[3],
                (LinearLayout) bindings[6],
                (LinearLayout) bindings[9],
                (LinearLayout) bindings[12],
                (Space) bindings[2],
                (Space) bindings[15],
                (TextView) bindings[5],
                (TextView) bindings[8],
                (TextView) bindings[11],
                (TextView) bindings[14]);
        // Slot 0 was located by its tag, so that tag is cleared once mapped. setRootTag then links
        // the root view back to this binding.
        this.cardView.setTag(null);
        this.setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Stores nothing and reports true for any id.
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
            // Only the flag is cleared; no view properties are bound here.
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
            // 0x1 is the only bit used here. Any nonzero value keeps hasPendingBindings true until
            // executeBindings zeroes it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

}
