/*
 * Binds a row in which one View.OnClickListener, set through setClick or setVariable with id 1, is
 * attached to both the title and subtitle text views. setClick sets dirty bit 1 and invalidateAll
 * sets bit 2. executeBindings clears the flags under the lock and reattaches the listener whenever
 * either bit was set. The root layout and the other views are only looked up, not bound.
 */
package app.main.ui.binding;


import app.ui.binding2.ClickableHeaderBinding;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class ClickableRowBinding extends ClickableHeaderBinding {

    /**
     * Slots 3 and 4 are found by id; slots 0 to 2 come from binding tags.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        {
            sViewsWithIds.put(2131298488, 3);
            sViewsWithIds.put(2131297045, 4);
        }
    }

    public final android.widget.RelativeLayout mRootLayout;

    public long mDirtyFlags = -1L;

    public ClickableRowBinding(
            final DataBindingComponent bindingComponent,
            final View root) {
        this(
                bindingComponent,
                root,
                mapBindings(
                        bindingComponent,
                        root,
                        5,
                        null,
                        sViewsWithIds
                )
        );
    }

    private ClickableRowBinding(
            final DataBindingComponent bindingComponent,
            final View root,
            final Object[] bindings
    ) {
        super(
                bindingComponent,
                root,
                0,
                (android.widget.TextView) bindings[1],
                (android.widget.TextView) bindings[2],
                (androidx.appcompat.widget.AppCompatImageView) bindings[4],
                (android.widget.TextView) bindings[3]
        );

        titleText.setTag(null);
        subtitleText.setTag(null);

        mRootLayout = (android.widget.RelativeLayout) bindings[0];
        mRootLayout.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void executeBindings() {
        final long dirtyFlags;

        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // A null listener is passed straight to setOnClickListener.
        final View.OnClickListener onClick = mClickListener;

        // Example: setClick(l) on a clean binding leaves the flags at 1, and 1 & 3 = 1, so both
        // text views receive l.
        if ((dirtyFlags & 3L) != 0) {

            titleText.setOnClickListener(onClick);
            subtitleText.setOnClickListener(onClick);
        }
    }

    @Override
    public void setClick(@Nullable final View.OnClickListener onClick) {

        // The field is written before the dirty bit is set, so the pass triggered by that bit sees
        // the new listener.
        this.mClickListener = onClick;

        synchronized (this) {
            mDirtyFlags |= 1;
        }

        notifyPropertyChanged(1);

        super.requestRebind();
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {

        boolean variableSet = true;

        // Id 1 is the only accepted variable; other ids return false and change nothing.
        if (1 == variableId) {

            setClick((View.OnClickListener) variable);

        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public boolean onFieldChange(
            final int localFieldId,
            final Object object,
            final int fieldId
    ) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

}
