/*
 * Finds the click_menu views through mapBindings, hands them to ClickMenuBinding and applies the
 * click listener on each rebind. Two dirty bits track the work: setClick sets 0x1 and
 * invalidateAll sets 0x2. executeBindings clears both bits under the lock and, when either was
 * set, gives mClick to the five tappable views. The layout has no other variables or observed
 * fields, so setVariable and onFieldChange handle nothing.
 */
package app.camera.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elretra.cameratranslator.R;

/**
 * The binding of click_menu: the root at slot 0 and its views at 1 to 10; click goes to the cancel
 * button, the two scope texts and the two function buttons.
 */
public class ClickMenuBindingImpl extends ClickMenuBinding {
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is left for the root, which is
     * not looked up by id here.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.txtTitle, 1);
        sViewsWithIds.put(R.id.txtPage, 2);
        sViewsWithIds.put(R.id.llSwitch, 3);
        sViewsWithIds.put(R.id.txtAll, 4);
        sViewsWithIds.put(R.id.txtThis, 5);
        sViewsWithIds.put(R.id.btnFirst, 6);
        sViewsWithIds.put(R.id.txtFirst, 7);
        sViewsWithIds.put(R.id.btnSecond, 8);
        sViewsWithIds.put(R.id.txtSecond, 9);
        sViewsWithIds.put(R.id.btnCancel, 10);
    }
    @NonNull
    public final LinearLayout rootLayout;
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x2, so the
     * first executeBindings applies the listener.
     */
    public long mDirtyFlags = -1L;

    public ClickMenuBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the slot count: the root plus the ten views in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private ClickMenuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots reach the parent in its parameter order, not in slot order: for example,
        // bindings[10] becomes btnCancel and bindings[1] becomes txtTitle. localFieldCount is 0
        // because nothing observable is bound.
        super(bindingComponent, root, 0, (TextView) bindings[10], (LinearLayout) bindings[6],
            (LinearLayout) bindings[8], (LinearLayout) bindings[3], (TextView) bindings[4], (TextView) bindings[7],
            (TextView) bindings[2], (TextView) bindings[9], (TextView) bindings[5], (TextView) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's tag, then setRootTag records this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setClick(@Nullable View.OnClickListener click) {
        // The listener is stored before the bit is marked, so an executeBindings that reads the
        // flags afterwards also sees the new mClick.
        this.mClick = click;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This replaces the flags rather than ORing them, so a pending 0x1 is dropped. That is
            // harmless, because 0x2 alone still makes executeBindings set every listener.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable ids are accepted, so callers must use setClick directly.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are read and cleared together under the lock. A setClick that arrives during
        // the pass sets a fresh bit and triggers another rebind instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x3 covers both bits. When mClick is null, the five views get a null listener and their
        // listeners are cleared.
        if ((dirtyFlags & 0x3L) != 0) {
            btnCancel.setOnClickListener(mClick);
            txtAll.setOnClickListener(mClick);
            txtThis.setOnClickListener(mClick);
            btnFirst.setOnClickListener(mClick);
            btnSecond.setOnClickListener(mClick);
        }
    }
}
