/*
 * Binds a sheet of three actions to an ItemState: taps on the title layout, the action layout and
 * the delete text call clear, edit and cancel on that state. setState stores the state and raises
 * bit 0x1, and invalidateAll raises bit 0x2. executeBindings reuses one cached action object per
 * kind, points it at the current state and installs it through ViewClicksKt.setOnClick. Every view
 * is found by tag, since no id table is passed to mapBindings.
 */
package app.ui.binding2;


import app.core.ui.view.ViewClicksKt;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import app.main.feature.ui.dialog2.ItemState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class SheetActionsBinding extends ListHeaderBinding2 {

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final AppCompatTextView delete;
    /**
     * Each action is created once, on the first pass with a non-null state, and reused afterwards;
     * only its value is replaced.
     */
    public ClearAction mItemStateClearAction;
    public EditAction mItemStateEditAction;
    public CancelAction mItemStateCancelAction;
    /**
     * Starts with every bit set, and the constructor's invalidateAll then replaces it with 0x2.
     */
    public long mDirtyFlags = -1;

    public SheetActionsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root layout, 1 is the delete text, and 2 and 3 are the two layouts
        // handed to the base class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private SheetActionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (LinearLayout) bindings[3], (LinearLayout) bindings[2]);
        this.layoutTitle.setTag(null);
        this.layoutAction.setTag(null);
        // rootLayout and delete are kept in this class rather than the base class, and are read
        // from slots 0 and 1.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.delete = (AppCompatTextView) bindings[1];
        this.delete.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            // Only variable id 1 is accepted, and other ids return false. The cast fails for any
            // object that is not an ItemState.
            setState((ItemState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setState(@Nullable ItemState ItemState) {
        this.mState = ItemState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base constructor gets a local field count of 0, so no observable fields are
        // registered and there is nothing to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // When the state is null the three locals stay null, and null is what each view receives
        // as its click handler.
        ItemState itemState = mState;
        CancelAction androidViewViewOnClickListenerCancelCancel = null;
        EditAction androidViewViewOnClickListenerEditEdit = null;
        ClearAction androidViewViewOnClickListenerClearClear = null;

        if ((dirtyFlags & 0x3L) != 0) {
                if (itemState != null) {
                    // The value is set before the action is handed to a view, so an installed
                    // action always points at the non-null state of the pass that installed it.
                    androidViewViewOnClickListenerCancelCancel = ((mItemStateCancelAction == null) ? (mItemStateCancelAction = new CancelAction()) : mItemStateCancelAction);
                    androidViewViewOnClickListenerCancelCancel.value = itemState;
                    androidViewViewOnClickListenerEditEdit = ((mItemStateEditAction == null) ? (mItemStateEditAction = new EditAction()) : mItemStateEditAction);
                    androidViewViewOnClickListenerEditEdit.value = itemState;
                    androidViewViewOnClickListenerClearClear = ((mItemStateClearAction == null) ? (mItemStateClearAction = new ClearAction()) : mItemStateClearAction);
                    androidViewViewOnClickListenerClearClear.value = itemState;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: after setState(s) the flags are 0x1, so the title layout triggers
            // s.clear(), the action layout s.edit() and delete s.cancel().
            ViewClicksKt.setOnClick(this.layoutTitle, androidViewViewOnClickListenerClearClear);
            ViewClicksKt.setOnClick(this.layoutAction, androidViewViewOnClickListenerEditEdit);
            ViewClicksKt.setOnClick(this.delete, androidViewViewOnClickListenerCancelCancel);
        }
    }
    // Listener Stub Implementations
    public static class ClearAction implements Function0<Unit> {
        /**
         * Holds the state from the last binding pass with a non-null state; invoke forwards to
         * clear and returns null rather than a Unit.
         */
        public ItemState value;
        @Override
        public Unit invoke() {
            this.value.clear();
            return null;
        }
    }
    public static class EditAction implements Function0<Unit> {
        public ItemState value;
        @Override
        public Unit invoke() {
            this.value.edit();
            return null;
        }
    }
    public static class CancelAction implements Function0<Unit> {
        public ItemState value;
        @Override
        public Unit invoke() {
            this.value.cancel();
            return null;
        }
    }
}
