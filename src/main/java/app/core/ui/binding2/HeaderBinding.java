/*
 * Binds a two-button header to a DetailViewModel. setVariable stores the model and sets bit 0x1,
 * and invalidateAll sets bit 0x2. executeBindings takes and clears the flags under the lock; when
 * either bit is set, it wraps the model in two cached listeners and attaches them, so a left tap
 * calls onFirst and a right tap calls onSecond on the model bound last.
 */
package app.core.ui.binding2;



import app.ui.binding2.DualButtonBinding;
import app.core.ui.view.ViewClicksKt;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.ui.dialog2.DetailViewModel;
import com.elretra.cameratranslator.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class HeaderBinding extends DualButtonBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only slots 3 and 4 are listed here. The buttons in slots 1 and 2 are not, and the
        // constructor clears their tags after reading them.
        sViewsWithIds.put(2131297169, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    // listeners
    @Nullable
    public HeaderBinding.OnCancelClick mOnCancelClick;
    @Nullable
    public HeaderBinding.OnConfirmClick mOnConfirmClick;

    @Override
    public void executeBindings() {
        // Copying and then zeroing the flags inside the lock means a change made while this method
        // runs sets fresh bits and triggers another rebind.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DetailViewModel viewModel = this.viewModel;
        HeaderBinding.OnConfirmClick onConfirmClick = null;
        HeaderBinding.OnCancelClick onCancelClick = null;

        // For example, after setVariable the flags are 0x1, and 0x1 & 0x3 is nonzero, so the
        // listeners are refreshed. The initial all-ones value also passes this test.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null model both listeners stay null and are passed to setOnClick as null.
                if (viewModel != null) {
                    // The listeners are created once and reused, and only their value field is
                    // repointed, so each button receives the same object across rebinds.
                    onConfirmClick = mOnConfirmClick;
                    if (onConfirmClick == null) {
                        onConfirmClick = new HeaderBinding.OnConfirmClick();
                        mOnConfirmClick = onConfirmClick;
                    }
                    onConfirmClick.value = viewModel;
                    onCancelClick = mOnCancelClick;
                    if (onCancelClick == null) {
                        onCancelClick = new HeaderBinding.OnCancelClick();
                        mOnCancelClick = onCancelClick;
                    }
                    onCancelClick.value = viewModel;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ViewClicksKt.setOnClick(this.leftButton, onConfirmClick);
            ViewClicksKt.setOnClick(this.rightButton, onCancelClick);
        }
    }
    // Listener Stub Implementations
    public static class OnCancelClick implements Function0<Unit> {
        public DetailViewModel value;

        @Override
        public Unit invoke() {
            // value is set before the listener is attached, so it is non-null whenever a button
            // holds this listener.
            this.value.onSecond();
            return null;
        }
    }
    public static class OnConfirmClick implements Function0<Unit> {
        public DetailViewModel value;

        @Override
        public Unit invoke() {
            this.value.onFirst();
            return null;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    public HeaderBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private HeaderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[1]
            , (Button) bindings[2]
            , (AppCompatImageView) bindings[3]
            , (AppCompatTextView) bindings[4]
        );
        // These tags can only be cleared here, after the parent constructor has assigned
        // leftButton and rightButton.
        this.leftButton.setTag(null);
        this.rightButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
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
        // 2 is the id of the view model variable
        if (2 == variableId) {
            this.viewModel = (DetailViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(2);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
