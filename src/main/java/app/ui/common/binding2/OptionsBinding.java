/*
 * Binds a six-action options sheet to one click listener. setClick, or setVariable with id 1,
 * stores the listener and marks dirty bit 1, and invalidateAll marks bit 2. Whenever either bit is
 * set, executeBindings puts that same listener on the cancel, copy, delete, move, rename and share
 * views, so the listener has to tell the actions apart by the clicked view.
 */
package app.ui.common.binding2;


import app.ui.binding2.RecordLayoutBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elretra.cameratranslator.R;

public class OptionsBinding extends RecordLayoutBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only title_text and cl_info_project come from ids, at slots 7 and 8. Slots 1 to 6 are
        // the action views, which arrive through binding tags and have those tags cleared below.
        sViewsWithIds.put(R.id.title_text, 7);
        sViewsWithIds.put(R.id.cl_info_project, 8);
    }

    @NonNull
    public final FrameLayout rootLayout;
    public long dirtyFlags = -1L;

    public OptionsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    // Takes the views mapped once by mapBindings.
    private OptionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes the six action slots, then title slot 7 and container slot 8, in the parent's
        // parameter order.
        super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[4], (TextView) bindings[3], (TextView) bindings[2], (TextView) bindings[7], (LinearLayout) bindings[8]);
        this.cancelView.setTag((Object) null);
        this.copyView.setTag((Object) null);
        this.deleteView.setTag((Object) null);
        this.moveView.setTag((Object) null);
        this.renameView.setTag((Object) null);
        this.shareView.setTag((Object) null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Flags are copied and zeroed under the lock before the listener field is read, so a
            // setClick arriving after this sets bit 1 again for another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        View.OnClickListener clickListener = this.clickListener;
        // Mask 3 covers both bits. With the starting value 2 from invalidateAll the test gives 2 &
        // 3 = 2, so the first pass wires the views even with a null listener.
        if ((dirtyFlags & 3L) != 0L) {
            this.cancelView.setOnClickListener(clickListener);
            this.copyView.setOnClickListener(clickListener);
            this.deleteView.setOnClickListener(clickListener);
            this.moveView.setOnClickListener(clickListener);
            this.renameView.setOnClickListener(clickListener);
            this.shareView.setOnClickListener(clickListener);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled = true;
        if (1 == variableId) {
            this.setClick((View.OnClickListener) variable);
        } else {
            handled = false;
        }

        return handled;
    }

    @Override
    public void setClick(@Nullable View.OnClickListener Click) {
        this.clickListener = Click;
        synchronized (this) {
            dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
