/*
 * Binds a search bar inside a CardView to an ItemModel. setModel stores the model and sets bit
 * 0x1, and invalidateAll sets bit 0x2. executeBindings reads and clears the bits under the lock;
 * when either is set, it points two cached listeners at the current model and attaches them, so
 * tapping btnReset calls onLeftClick and tapping btnSave calls onRightClick.
 */
package app.core.ui.binding2;



import app.ui.binding2.SearchBarBindingBase;
import app.core.ui.view.ViewClicksKt;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import app.ui.dialog2.ItemModel;
import com.elretra.frame.views.ClearEditTextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class InputBinding extends SearchBarBindingBase  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only slots 3 and 4 are keyed here. The text views in slots 1 and 2 are still read from
        // the mapped array, and their tags are cleared in the constructor.
        sViewsWithIds.put(2131296735, 3);
        sViewsWithIds.put(2131298562, 4);
    }
    // views
    @NonNull
    public final CardView rootView;
    // listeners
    @Nullable
    public InputBinding.OnResetClick mOnResetClick;
    @Nullable
    public InputBinding.OnSaveClick mOnSaveClick;

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mModel is read after the flags are cleared, so a setModel that runs meanwhile is either
        // seen in this pass or leaves a bit for the next one.
        ItemModel item = mModel;
        InputBinding.OnResetClick onResetClick = null;
        InputBinding.OnSaveClick onSaveClick = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // If the model is null, both listeners stay null and setOnClick receives null for
                // both buttons.
                if (item != null) {
                    // Each listener is built on first use and cached in its field, and only value
                    // changes, so later rebinds hand the buttons the same objects.
                    onSaveClick = mOnSaveClick;
                    if (onSaveClick == null) {
                        onSaveClick = new InputBinding.OnSaveClick();
                        mOnSaveClick = onSaveClick;
                    }
                    onSaveClick.value = item;
                    onResetClick = mOnResetClick;
                    if (onResetClick == null) {
                        onResetClick = new InputBinding.OnResetClick();
                        mOnResetClick = onResetClick;
                    }
                    onResetClick.value = item;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ViewClicksKt.setOnClick(this.btnReset, onResetClick);
            ViewClicksKt.setOnClick(this.btnSave, onSaveClick);
        }
    }
    // Listener Stub Implementations
    public static class OnResetClick implements Function0<Unit> {
        public ItemModel value;

        @Override
        public Unit invoke() {
            this.value.onLeftClick();
            return null;
        }
    }
    public static class OnSaveClick implements Function0<Unit> {
        public ItemModel value;

        @Override
        public Unit invoke() {
            this.value.onRightClick();
            return null;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    public InputBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots cover indexes 0 to 4, and slot 0 is the root CardView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private InputBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameter order differs from slot order: slot 3, the ClearEditTextView, is passed first,
        // and slot 4 is taken as a plain View.
        super(bindingComponent, root, 0
            , (ClearEditTextView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (View) bindings[4]
        );
        this.rootView = (CardView) bindings[0];
        this.rootView.setTag(null);
        // btnReset and btnSave are assigned only when the parent constructor returns, so their
        // tags are cleared here rather than earlier.
        super.btnReset.setTag(null); 
        super.btnSave.setTag(null); 
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the id of the item variable
        if (1 == variableId) {
            setModel((ItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable ItemModel Item) {
        mModel = Item;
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

}
