/*
 * Binds an action panel layout to a BindingItem by turning clicks on four views into calls on the
 * current item. The constructor maps the inflated views into slots and hands them to
 * PanelBindingBase. setItem and invalidateAll set bits in mDirtyFlags under the object lock and
 * request a rebind. executeBindings then takes and clears those bits in one step and, if any are
 * set, attaches the listeners. Four listener objects are created once and reused, so a rebind only
 * changes which item they point at. The required order is the constructor first, then setItem or
 * setVariable, then the framework's call to executeBindings.
 */
package app.ui.binding2;


import app.core.ui.view.ViewClicksKt;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elretra.cameratranslator.R;

import app.ui.dialog2.BindingItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class ActionPanelBinding extends PanelBindingBase {

    /**
     * Maps view ids to binding slots 5 to 10 for mapBindings. Slot 0 is the root, and slots 1 to 4
     * are not in this map, so mapBindings has to find those views some other way.
     */
    public static final SparseIntArray ID_MAP = new SparseIntArray();
    static {
        ID_MAP.put(R.id.closeButton, 5);
        ID_MAP.put(R.id.panelTitle, 6);
        ID_MAP.put(R.id.listContent, 7);
        ID_MAP.put(R.id.buttonsLayout, 8);
        ID_MAP.put(R.id.icon, 9);
        ID_MAP.put(R.id.action2Icon, 10);
    }
    // listeners
    @Nullable
    public CloseListener closeListener;
    /**
     * Each listener field starts null. It is created the first time executeBindings sees a
     * non-null item and is then reused on every later rebind.
     */
    public Action3Listener action3Listener;
    public Action2Listener action2Listener;
    public Action1Listener action1Listener;
    // views
    @NonNull
    public final RelativeLayout rootLayout;
    // state
    public long mDirtyFlags = -1L;

    public ActionPanelBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count of 11 is the highest slot index, 10, plus one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, ID_MAP));
    }

    private ActionPanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed to PanelBindingBase by position, and each cast throws
        // ClassCastException if the view type in that slot changes in the layout.
        super(bindingComponent, root, 0, (AppCompatImageButton) bindings[4], (LinearLayoutCompat) bindings[1],
                (AppCompatImageView) bindings[10], (AppCompatImageView) bindings[9],
                (AppCompatImageView) bindings[5], (LinearLayout) bindings[3], (RelativeLayout) bindings[8],
                (LinearLayout) bindings[2], (RelativeLayout) bindings[6], (AppCompatTextView) bindings[7]);
        // Clears the tags left on these views once they have been mapped.
        this.closeButton.setTag(null);
        this.actionBar.setTag(null);
        this.leftContainer.setTag(null);
        this.rightContainer.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        this.setRootTag(root);
        // Sets bit 0x2 and requests a rebind, so the click targets are set even if setItem is
        // never called. In that case every view gets null.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies the flags and zeroes them under the lock. A setItem that runs during this pass
        // sets its bit on the zeroed value, so it triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads bindingItem once into a local, so all four listeners get the same item even if
        // setItem runs at the same moment.
        BindingItem item = this.bindingItem;
        CloseListener itemCloseListener = null;
        Action2Listener itemAction2Listener = null;
        Action1Listener itemAction1Listener = null;
        Action3Listener itemAction3Listener = null;

        // The mask 0x3 covers bit 0x1 from setItem and bit 0x2 from invalidateAll. For example,
        // after invalidateAll alone the flags are 0x2, and 0x2 & 0x3 = 2, so this block runs.
        if ((dirtyFlags & 0x3L) != 0) {
                if (item != null) {
                    // read item::action3
                    itemAction3Listener = ((action3Listener == null) ? (action3Listener = new Action3Listener()) : action3Listener);
                    itemAction3Listener.value = item;
                }
                if (item != null) {
                    // read item::close
                    itemCloseListener = ((closeListener == null) ? (closeListener = new CloseListener()) : closeListener);
                    itemCloseListener.value = item;
                }
                if (item != null) {
                    // read item::action2
                    itemAction2Listener = ((action2Listener == null) ? (action2Listener = new Action2Listener()) : action2Listener);
                    itemAction2Listener.value = item;
                }
                if (item != null) {
                    // read item::action1
                    itemAction1Listener = ((action1Listener == null) ? (action1Listener = new Action1Listener()) : action1Listener);
                    itemAction1Listener.value = item;
                }
        }
        // Uses the same mask as the block above, so this still runs when the item is null, and
        // each of the four views is then given null.
        if ((dirtyFlags & 0x3L) != 0) {
            ViewClicksKt.setOnClick(this.closeButton, itemCloseListener);
            ViewClicksKt.setOnClick(this.actionBar, itemAction2Listener);
            ViewClicksKt.setOnClick(this.leftContainer, itemAction1Listener);
            ViewClicksKt.setOnClick(this.rightContainer, itemAction3Listener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true while any bit is set, including the starting value of -1 before the
            // first executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, since the super constructor is given 0 local fields,
        // so this never asks for a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 2 is accepted. A value for it that is not a BindingItem throws
        // ClassCastException at the cast, and any other id returns false with nothing changed.
        if (2 == variableId) {
            setItem((BindingItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable BindingItem item) {
        // The item is assigned before the flag is set, so a rebind that sees bit 0x1 reads the new
        // item.
        this.bindingItem = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id 2 that setVariable accepts.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    /**
     * Each listener class passes invoke on to one method of its value. value must be set before a
     * click, and executeBindings sets it before handing the listener to setOnClick.
     */
    public static class CloseListener implements Function0<Unit> {
        public BindingItem value;

        @Override
        public Unit invoke() {
            value.close();
            return null;
        }
    }

    public static class Action3Listener implements Function0<Unit> {
        public BindingItem value;

        @Override
        public Unit invoke() {
            // Calls one of the item's two select methods; Action1Listener calls the other one.
            value.selectWechat();
            return null;
        }
    }

    public static class Action2Listener implements Function0<Unit> {
        public BindingItem value;

        @Override
        public Unit invoke() {
            value.onConfirm();
            return null;
        }
    }

    public static class Action1Listener implements Function0<Unit> {
        public BindingItem value;

        @Override
        public Unit invoke() {
            value.selectAli();
            return null;
        }
    }
}
