/*
 * Binds a check-text pager screen to one page listener, giving five header views click callbacks
 * that forward to its onBack, goToNext, onPre, clear and onCheck. setVariable or setPageListener
 * stores the listener, sets dirty bit 1 and requests a rebind, while invalidateAll sets bit 2.
 * executeBindings reads and clears the bits under the lock, then rewires all five clicks if either
 * bit was set. Callback objects are created on first need and kept in fields, so later rebinds
 * only change the listener they forward to.
 */
package app.ui.common.binding2;



import app.ui.binding2.CheckTextPagerBinding;
import app.core.ui.view.ViewClicksKt;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.elretra.cameratranslator.R;
import com.elretra.cameratranslator.ui.fragment.RCCheckTextFragment;

import io.github.florent37.shapeofview.shapes.RoundRectView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class CheckTextBinding extends CheckTextPagerBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only slots 6 to 11 come from this id table. Slots 1 to 5 are filled by mapBindings from
        // tagged views; these are the five whose tags are cleared below and whose clicks are
        // bound.
        sViewsWithIds.put(R.id.img_back, 6);
        sViewsWithIds.put(R.id.rl_bottom, 7);
        sViewsWithIds.put(R.id.viewPicture, 8);
        sViewsWithIds.put(R.id.btnOk_TO, 9);
        sViewsWithIds.put(R.id.btnNext_TO, 10);
        sViewsWithIds.put(R.id.pre_TO, 11);
    }

    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Each callback is built once and then reused, with only its listener reassigned on each
     * rebind.
     */
    @Nullable
    public CheckTextBinding.BackCallback backCallback;
    @Nullable
    public CheckTextBinding.ClearCallback clearCallback;
    @Nullable
    public CheckTextBinding.PreCallback preCallback;
    @Nullable
    public CheckTextBinding.RefreshCallback refreshCallback;
    @Nullable
    public CheckTextBinding.ResetCallback resetCallback;
    /**
     * Bit 1 marks a new page listener and bit 2 a full invalidation; -1 keeps every bit set until
     * the constructor's invalidateAll replaces it with 2.
     */
    public long dirtyFlags = -1L;

    public CheckTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    // Takes the views mapped once by mapBindings.
    private CheckTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts each slot to the type the parent constructor expects; slot 0 is kept separately as
        // rootLayout.
        super(bindingComponent, root, 0, (LinearLayout) bindings[1], (AppCompatImageButton) bindings[3], (AppCompatImageButton) bindings[2], (LinearLayout) bindings[6], (RelativeLayout) bindings[7], (RoundRectView) bindings[10], (RoundRectView) bindings[9], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[4], (TextView) bindings[8], (ViewPager) bindings[11]);
        this.leftLayout.setTag((Object) null);
        this.buttonLeft.setTag((Object) null);
        this.buttonRight.setTag((Object) null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.titleText.setTag((Object) null);
        this.subtitleText.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and reset happen under the lock, so a listener set while binding runs
            // leaves its own bit for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        RCCheckTextFragment.CheckTextListener checkTextListener = this.pageListener;
        CheckTextBinding.BackCallback backCallback = null;
        CheckTextBinding.PreCallback preCallback = null;
        CheckTextBinding.RefreshCallback refreshCallback = null;
        CheckTextBinding.ResetCallback resetCallback = null;
        CheckTextBinding.ClearCallback clearCallback = null;

        // Mask 3 tests both bits. For example, a setPageListener after a completed bind leaves
        // flags at 1, and 1 & 3 = 1, so the clicks are rewired.
        long dirtyFlagsx = dirtyFlags & 3L;
        // With a null listener no callbacks are fetched, and setOnClick receives null for every
        // view.
        if (dirtyFlagsx != 0L && checkTextListener != null) {
            backCallback = this.backCallback;
            if (backCallback == null) {
                backCallback = new CheckTextBinding.BackCallback();
                this.backCallback = backCallback;
            }
            // Because the callback objects are shared, views already holding them see the new
            // listener even before setOnClick runs again.
            backCallback.value = checkTextListener;
            resetCallback = this.resetCallback;
            if (resetCallback == null) {
                resetCallback = new CheckTextBinding.ResetCallback();
                this.resetCallback = resetCallback;
            }
            resetCallback.value = checkTextListener;
            clearCallback = this.clearCallback;
            if (clearCallback == null) {
                clearCallback = new CheckTextBinding.ClearCallback();
                this.clearCallback = clearCallback;
            }
            clearCallback.value = checkTextListener;
            preCallback = this.preCallback;
            if (preCallback == null) {
                preCallback = new CheckTextBinding.PreCallback();
                this.preCallback = preCallback;
            }
            preCallback.value = checkTextListener;
            refreshCallback = this.refreshCallback;
            if (refreshCallback == null) {
                refreshCallback = new CheckTextBinding.RefreshCallback();
                this.refreshCallback = refreshCallback;
            }
            refreshCallback.value = checkTextListener;
        }

        // Pairs views with listener methods: leftLayout calls onBack, buttonLeft calls goToNext,
        // buttonRight calls onPre, titleText calls clear and subtitleText calls onCheck.
        if (dirtyFlagsx != 0L) {
            ViewClicksKt.setOnClick(this.leftLayout, backCallback);
            ViewClicksKt.setOnClick(this.buttonLeft, refreshCallback);
            ViewClicksKt.setOnClick(this.buttonRight, preCallback);
            ViewClicksKt.setOnClick(this.titleText, clearCallback);
            ViewClicksKt.setOnClick(this.subtitleText, resetCallback);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets bit 2 alone and drops any pending bit 1; executeBindings treats either bit the
            // same way.
            dirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled = true;
        // Id 4 is the page-listener variable, the same id passed to notifyPropertyChanged; any
        // other id is reported as not handled.
        if (4 == variableId) {
            this.setPageListener((RCCheckTextFragment.CheckTextListener) variable);
        } else {
            handled = false;
        }

        return handled;
    }

    @Override
    public void setPageListener(@Nullable RCCheckTextFragment.CheckTextListener CheckTextListener) {
        // The field is written before the dirty bit, so executeBindings, which reads it after
        // taking the flags, sees the new listener.
        this.pageListener = CheckTextListener;
        synchronized (this) {
            dirtyFlags |= 1L;
        }

        // Notifies observers of property 4, then asks for a rebind that will run executeBindings
        // with bit 1 set.
        this.notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Forwards a click to the listener's onBack. value is assigned in executeBindings and must be
     * non-null when this is invoked; null is returned as the Unit result.
     */
    public static class BackCallback implements Function0<Unit> {
        @Nullable
        public RCCheckTextFragment.CheckTextListener value;

        @Override
        public Unit invoke() {
            this.value.onBack();
            return null;
        }
    }

    /**
     * Calls onPre and is bound to buttonRight.
     */
    public static class PreCallback implements Function0<Unit> {
        @Nullable
        public RCCheckTextFragment.CheckTextListener value;

        @Override
        public Unit invoke() {
            this.value.onPre();
            return null;
        }
    }

    /**
     * Calls goToNext and is bound to buttonLeft.
     */
    public static class RefreshCallback implements Function0<Unit> {
        @Nullable
        public RCCheckTextFragment.CheckTextListener value;

        @Override
        public Unit invoke() {
            this.value.goToNext();
            return null;
        }
    }

    /**
     * Calls onCheck and is bound to subtitleText.
     */
    public static class ResetCallback implements Function0<Unit> {
        @Nullable
        public RCCheckTextFragment.CheckTextListener value;

        @Override
        public Unit invoke() {
            this.value.onCheck();
            return null;
        }
    }

    /**
     * Calls clear and is bound to titleText.
     */
    public static class ClearCallback implements Function0<Unit> {
        @Nullable
        public RCCheckTextFragment.CheckTextListener value;

        @Override
        public Unit invoke() {
            this.value.clear();
            return null;
        }
    }
}
