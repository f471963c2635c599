/*
 * Binds a title bar layout: the views are looked up once, and one click handler on the title view
 * forwards to whichever ClickActionCallback was set last. setActionCallback, or setVariable with
 * id 2, stores the callback, sets dirty bit 1 and requests a rebind; invalidateAll sets bit 2.
 * executeBindings reads and clears the flags under the lock. If either bit was set, it wraps the
 * callback in the reused ItemAction and hands it to the title view. With no callback, the title
 * view gets a null handler.
 */
package app.main.ui.binding;



import app.ui.binding2.BaseItemBinding;
import app.core.ui.view.ViewClicksKt;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.elretra.cameratranslator.R;

import app.ui.dialog2.ClickActionCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class TitleBarBinding extends BaseItemBinding {

    /**
     * Maps layout view ids to slots in the bindings array. Slots 0 and 1 are not listed, so
     * mapBindings finds those views by their binding tags instead.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        {
            sViewsWithIds.put(2131297492, 2);
            sViewsWithIds.put(R.id.tv_title, 3);
            sViewsWithIds.put(2131296663, 4);
            sViewsWithIds.put(2131298234, 5);
            sViewsWithIds.put(2131298259, 6);
        }
    }

    public final android.widget.LinearLayout mRootLayout;
    public ItemAction mItemAction;

    /**
     * Pending-change bits: 1 means the callback changed and 2 means a full rebind. Starting at -1
     * keeps hasPendingBindings true before the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public TitleBarBinding(
            final DataBindingComponent bindingComponent,
            final View root) {
        // Seven slots: slot 0 is the root layout and slots 1 through 6 are child views.
        this(
                bindingComponent,
                root,
                mapBindings(
                        bindingComponent,
                        root,
                        7,
                        null,
                        sViewsWithIds
                )
        );
    }

    private TitleBarBinding(
            final DataBindingComponent bindingComponent,
            final View root,
            final Object[] bindings
    ) {
        super(
                bindingComponent,
                root,
                0,
                (android.widget.TextView) bindings[4],
                (android.widget.LinearLayout) bindings[2],
                (android.widget.TextView) bindings[1],
                (android.widget.TextView) bindings[5],
                (android.widget.TextView) bindings[6],
                (android.widget.TextView) bindings[3]
        );

        mRootLayout = (android.widget.LinearLayout) bindings[0];
        // The lookup tags are cleared once the views are mapped, and setRootTag then records this
        // binding on the root view.
        mRootLayout.setTag(null);
        subtitleText.setTag(null);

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
        final ItemAction viewModelOnItemActionCallback;

        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The flags are cleared under the same lock as the read. A setter that runs during
            // this pass therefore sets a fresh bit and triggers another pass instead of being
            // lost.
            mDirtyFlags = 0L;
        }
        final ClickActionCallback actionCallback = mActionCallback;

        // bit 0: callback changed, bit 1: full rebind requested
        if (
                ((dirtyFlags & 3L) != 0)
                        && (actionCallback != null)
                        ) {
            // One ItemAction per binding is reused and only its callback field is swapped, so the
            // handler object stays the same across rebinds.
            if (mItemAction == null) {
                mItemAction = new ItemAction();
            }
            mItemAction.callback = actionCallback;
            viewModelOnItemActionCallback = mItemAction;
        } else {
            viewModelOnItemActionCallback = null;
        }

        // Example: after construction the flags are 2, and 2 & 3 = 2, so the title view is bound
        // even when no callback exists yet, in that case with null.
        if ((dirtyFlags & 3) != 0) {

            ViewClicksKt.setOnClick(
                    mTitleView,
                    viewModelOnItemActionCallback
            );
        }
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {

        boolean variableSet = true;

        // Id 2 is the only variable this layout takes. An object that is not a ClickActionCallback
        // makes the cast throw ClassCastException, and any other id returns false.
        if (2 == variableId) {

            setActionCallback((ClickActionCallback) variable);

        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setActionCallback(@Nullable final ClickActionCallback actionCallback) {

        this.mActionCallback = actionCallback;

        synchronized (this) {
            mDirtyFlags |= 1;
        }

        // Observers of property 2 are notified before the rebind is scheduled.
        notifyPropertyChanged(2);

        super.requestRebind();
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

    public static class ItemAction implements Function0<Unit> {

        public ClickActionCallback callback;

        @Override
        public Unit invoke() {
            // Forwards a click on the title view to the onAction of the callback installed by the
            // last executeBindings.
            callback.onAction();
            return null;
        }
    }


}
