/*
 * Binds a button bar layout and routes its positive button, negative button and close icon to one
 * ActionCallback. setVariable with id 2 stores the callback, sets dirty bit 1 and requests a
 * rebind; invalidateAll sets bit 2. On each executeBindings pass with either bit set, three
 * Function0 adapters are created once and re-pointed at the current callback. The positive button
 * then calls onSubmit, the negative button calls onCancel and the close icon calls close. Without
 * a callback, all three views receive null handlers.
 */
package app.main.ui.binding;



import app.translator.main.databinding.BaseButtonBarBinding;
import app.core.ui.view.ViewClicksKt;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.elretra.cameratranslator.R;

import app.ui.dialog2.ActionCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class ButtonBarBinding extends BaseButtonBarBinding {

    /**
     * Only the title text, in slot 4, is found by id; slots 1 to 3 and the root in slot 0 come
     * from binding tags.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        {
            sViewsWithIds.put(R.id.tv_title, 4);
        }
    }

    public final androidx.constraintlayout.widget.ConstraintLayout mRootLayout;
    public RetryAction mRetryAction;
    public CloseAction mCloseAction;
    public SaveAction mSaveAction;

    /**
     * Bits: 1 means the callback changed and 2 means a full rebind. Starting at -1 keeps
     * hasPendingBindings true until the first pass.
     */
    public long mDirtyFlags = -1L;

    public ButtonBarBinding(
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

    private ButtonBarBinding(
            final DataBindingComponent bindingComponent,
            final View root,
            final Object[] bindings
    ) {
        super(
                bindingComponent,
                root,
                0,
                (android.widget.Button) bindings[2],
                (android.widget.Button) bindings[3],
                (androidx.appcompat.widget.AppCompatImageView) bindings[1],
                (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        );

        // The tags used to find these three views are cleared after mapping.
        negativeButton.setTag(null);
        positiveButton.setTag(null);
        closeIcon.setTag(null);

        mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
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
        final SaveAction viewModelOnSaveCallback1;
        final CloseAction viewModelOnCloseCallback1;
        final RetryAction viewModelOnRetryCallback1;

        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The flags are read and reset under one lock, so a concurrent setVariable is kept for
            // the next pass.
            mDirtyFlags = 0L;
        }
        final ActionCallback actionCallback = mActionCallback;

        // bit 0: callback changed, bit 1: full rebind requested
        if (
                ((dirtyFlags & 3L) != 0)
                        && (actionCallback != null)
                        ) {
            // The three adapters are created lazily and reused; each pass only swaps the callback
            // they forward to.
            if (mSaveAction == null) {
                mSaveAction = new SaveAction();
            }
            mSaveAction.callback = actionCallback;
            viewModelOnSaveCallback1 = mSaveAction;
            if (mCloseAction == null) {
                mCloseAction = new CloseAction();
            }
            mCloseAction.callback = actionCallback;
            viewModelOnCloseCallback1 = mCloseAction;
            if (mRetryAction == null) {
                mRetryAction = new RetryAction();
            }
            mRetryAction.callback = actionCallback;
            viewModelOnRetryCallback1 = mRetryAction;
        } else {
            viewModelOnSaveCallback1 = null;
            viewModelOnCloseCallback1 = null;
            viewModelOnRetryCallback1 = null;
        }

        // Example: setVariable(2, cb) on a clean binding leaves the flags at 1, and 1 & 3 = 1, so
        // all three handlers are rebound to cb.
        if ((dirtyFlags & 3) != 0) {

            ViewClicksKt.setOnClick(
                    positiveButton,
                    viewModelOnSaveCallback1
            );

            // The negative button is wired to RetryAction, which calls onCancel on the callback.
            ViewClicksKt.setOnClick(
                    negativeButton,
                    viewModelOnRetryCallback1
            );

            ViewClicksKt.setOnClick(
                    closeIcon,
                    viewModelOnCloseCallback1
            );
        }
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {

        boolean variableSet = true;

        // Id 2 is the only variable accepted. A non-ActionCallback object fails the cast with
        // ClassCastException, and other ids change nothing and return false.
        if (2 == variableId) {

            this.mActionCallback = (ActionCallback) variable;

            synchronized (this) {
                mDirtyFlags |= 1;
            }

            notifyPropertyChanged(2);

            super.requestRebind();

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
        // No observable fields are bound, so no field change leads to a rebind.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    public static class CloseAction implements Function0<Unit> {

        public ActionCallback callback;

        @Override
        public Unit invoke() {
            // Runs when the close icon is clicked and calls close on the callback.
            callback.close();
            return null;
        }
    }

    public static class SaveAction implements Function0<Unit> {

        public ActionCallback callback;

        @Override
        public Unit invoke() {
            // Runs when the positive button is clicked and calls onSubmit on the callback.
            callback.onSubmit();
            return null;
        }
    }

    public static class RetryAction implements Function0<Unit> {

        public ActionCallback callback;

        @Override
        public Unit invoke() {
            callback.onCancel();
            return null;
        }
    }


}
